/*
 * Click listener that dismisses one of two dialogs held by a ToolsFragment, chosen by kind. The
 * dialog field is read at click time, so the listener acts on whichever dialog the fragment holds
 * at that moment. A null field makes the click do nothing.
 */
package app.wifi.callbacks;

import android.app.Dialog;
import android.view.View;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment;

public final class DialogDismissListener implements View.OnClickListener {
    // 0 dismisses the result dialog, any other value the calculating dialog
    public final int kind;
    public final ToolsFragment fragment;

    public DialogDismissListener(ToolsFragment toolsFragment, int i) {
        this.kind = i;
        this.fragment = toolsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = this.fragment.resultDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                Dialog dialog2 = this.fragment.calculatingDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
