/*
 * Routes a click on one of three device-filter cards to the password fragment's applyCardColors,
 * passing that card's button and its label text. The constructor's int picks the card: 0 for all
 * devices, 1 for online, any other value for offline. The binding is read from the fragment's
 * instance field on each click, so a null binding sends nulls rather than failing here.
 */
package app.wifi.callbacks;

import android.view.View;

import app.core.RequestQueue;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiPasswordsFragment;

public final class CardClickListener implements View.OnClickListener {
    // selects which card this instance highlights
    public final int variant;
    public final WifiPasswordsFragment fragment;

    public CardClickListener(WifiPasswordsFragment wifiPasswordsFragment, int i) {
        this.variant = i;
        this.fragment = wifiPasswordsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                WifiPasswordsFragment wifiPasswordsFragment = this.fragment;
                RequestQueue binding = wifiPasswordsFragment.binding;
                // Each getter is called only when the binding is non-null, and the button and text
                // are always passed as a pair.
                wifiPasswordsFragment.applyCardColors(binding == null ? null : binding.getAlldevicesBtn(), binding == null ? null : binding.getAlldevicestext());
                return;
            case 1:
                WifiPasswordsFragment wifiPasswordsFragment2 = this.fragment;
                RequestQueue binding2 = wifiPasswordsFragment2.binding;
                wifiPasswordsFragment2.applyCardColors(binding2 == null ? null : binding2.getOnlinedeviceBtn(), binding2 == null ? null : binding2.getOnlinedeviceTxt());
                return;
            default:
                WifiPasswordsFragment wifiPasswordsFragment3 = this.fragment;
                RequestQueue binding3 = wifiPasswordsFragment3.binding;
                wifiPasswordsFragment3.applyCardColors(binding3 == null ? null : binding3.getOfflinedeviceBtn(), binding3 == null ? null : binding3.getOfflinedeviceTxt());
                return;
        }
    }
}
