/*
 * Pops the password manager's navigation back stack when invoked; both variants do the same, and
 * Unit.INSTANCE is returned because Function0 must return a value.
 */
package app.wifi.callbacks;

import androidx.navigation.fragment.NavHostFragment;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordManagerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasswordManagerNavAction implements Function0 {
    // selects which of the merged behaviours this instance runs
    public final int variant;
    public final PasswordManagerFragment fragment;

    public PasswordManagerNavAction(PasswordManagerFragment passwordManagerFragment, int i) {
        this.variant = i;
        this.fragment = passwordManagerFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
            default:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
