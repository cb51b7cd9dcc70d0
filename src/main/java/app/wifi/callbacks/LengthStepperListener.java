/*
 * Steps the password generator's length up or down by one on each click and shows the new value in
 * the fragment's title view. Variant 0 increments with an upper bound of 25; any other variant
 * decrements with a lower bound of 8. The length field is updated even when the view binding is
 * gone; only the on-screen text is skipped in that case.
 */
package app.wifi.callbacks;

import android.view.View;
import android.widget.TextView;

import app.core.WifiItemBinding;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordGeneratorFragment;

public final class LengthStepperListener implements View.OnClickListener {
    // selects which of the merged behaviours this instance runs
    public final int variant;
    public final PasswordGeneratorFragment fragment;

    public LengthStepperListener(PasswordGeneratorFragment passwordGeneratorFragment, int i) {
        this.variant = i;
        this.fragment = passwordGeneratorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                PasswordGeneratorFragment passwordGeneratorFragment = this.fragment;
                int i = passwordGeneratorFragment.passwordLength;
                // Upper bound: at 24 a click gives 25 and shows "25"; at 25 the click does
                // nothing, so the length never passes 25.
                if (i < 25) {
                    int i2 = i + 1;
                    passwordGeneratorFragment.passwordLength = i2;
                    // The field is already updated here; a null binding or title view only skips
                    // the text refresh.
                    WifiItemBinding binding = passwordGeneratorFragment.binding;
                    TextView textView = binding == null ? null : binding.titleView;
                    if (textView != null) {
                        textView.setText(String.valueOf(i2));
                        return;
                    }
                    return;
                }
                return;
            default:
                PasswordGeneratorFragment passwordGeneratorFragment2 = this.fragment;
                int i3 = passwordGeneratorFragment2.passwordLength;
                // Lower bound: at 9 a click gives 8 and shows "8"; at 8 nothing changes, so the
                // length never drops below 8.
                if (i3 > 8) {
                    int i4 = i3 - 1;
                    passwordGeneratorFragment2.passwordLength = i4;
                    WifiItemBinding binding2 = passwordGeneratorFragment2.binding;
                    TextView textView2 = binding2 == null ? null : binding2.titleView;
                    if (textView2 != null) {
                        textView2.setText(String.valueOf(i4));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
