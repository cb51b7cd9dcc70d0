/*
 * Three actions for the speed test history screen, chosen by the constructor's int. Variant 0 pops
 * the back stack; any value other than 0 or 1 opens the check-speed-test screen. Variant 1 asks
 * for confirmation before deletion: it styles and shows the fragment's shared dialog with the
 * delete layout, wires its cancel and delete buttons to ClickListener variants 1 and 2, and hides
 * the selection layout. It does this only when the history list is not empty.
 */
package app.wifi.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.navigation.fragment.NavHostFragment;

import app.core.NetworkSettingsHelper;

import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedTestHistoryFragment;
import com.google.android.material.button.MaterialButton;

import java.util.Collection;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpeedTestHistoryAction implements Function0<Unit> {
    // selects which of the merged behaviours this instance runs
    public final int variant;
    public final SpeedTestHistoryFragment fragment;

    public SpeedTestHistoryAction(SpeedTestHistoryFragment speedTestHistoryFragment, int i) {
        this.variant = i;
        this.fragment = speedTestHistoryFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
            case 1:
                SpeedTestHistoryFragment speedTestHistoryFragment = this.fragment;
                // The items field must implement Collection or the cast throws; with an empty list
                // nothing is shown and the selection layout stays as it was.
                if (!((Collection) speedTestHistoryFragment.items).isEmpty()) {
                    Dialog dialog = speedTestHistoryFragment.dialog;
                    Window window = dialog == null ? null : dialog.getWindow();
                    // Throws NullPointerException when the dialog or its window is null, so the
                    // fragment must have created the dialog before this runs.
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    Dialog dialog2 = speedTestHistoryFragment.dialog;
                    if (dialog2 != null) {
                        // The layout is set before findViewById below; without it the button
                        // lookups would find nothing.
                        dialog2.setContentView(R.layout.dialog_delete);
                    }
                    Dialog dialog3 = speedTestHistoryFragment.dialog;
                    if (dialog3 != null) {
                        // Non-cancelable: back presses and outside taps do not close it, leaving
                        // the two buttons as the way out.
                        dialog3.setCancelable(false);
                    }
                    Dialog dialog4 = speedTestHistoryFragment.dialog;
                    if (dialog4 != null) {
                        dialog4.show();
                    }
                    Dialog dialog5 = speedTestHistoryFragment.dialog;
                    MaterialButton materialButton = dialog5 == null ? null : (MaterialButton) dialog5.findViewById(R.id.cancelBtn);
                    Dialog dialog6 = speedTestHistoryFragment.dialog;
                    MaterialButton materialButton2 = dialog6 == null ? null : (MaterialButton) dialog6.findViewById(R.id.deleteBtn);
                    if (materialButton != null) {
                        // Cancel uses ClickListener variant 1 and delete uses variant 2, both
                        // bound to this fragment; a missing button is simply not wired.
                        materialButton.setOnClickListener(new ClickListener(speedTestHistoryFragment, 1));
                    }
                    if (materialButton2 != null) {
                        materialButton2.setOnClickListener(new ClickListener(speedTestHistoryFragment, 2));
                    }
                    NetworkSettingsHelper networkSettingsHelper = speedTestHistoryFragment.binding;
                    // The selection layout is hidden once the dialog is up.
                    View view = networkSettingsHelper == null ? null : (ConstraintLayout) networkSettingsHelper.selectionlayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Default branch for any value other than 0 or 1.
                NavHostFragment.findNavController(this.fragment).navigate(R.id.checkSpeedTestFragment);
                return Unit.INSTANCE;
        }
    }
}
