/*
 * Full-screen ad callback for the Wi-Fi passwords screen that continues an unlock after the ad
 * closes. Dismissal clears the app-wide interstitial flag, drops the fragment's adLoader, and
 * opens the unlocking dialog for the stored unlockId if the fragment is still added and its
 * isLoaded flag is set. The other callbacks only log.
 */
package app.wifi.callbacks;

import android.util.Log;

import com.app.wifispotsmater.wifimaps.masterwifi.WifiController;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiPasswordsFragment;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class WifiPasswordAdListener extends FullScreenContentCallback {
    public final WifiPasswordsFragment fragment;
    /**
     * Passed unchanged to showUnlockingDialog once the ad is dismissed.
     */
    public final int unlockId;

    public WifiPasswordAdListener(WifiPasswordsFragment wifiPasswordsFragment, int i) {
        this.fragment = wifiPasswordsFragment;
        this.unlockId = i;
    }

    @Override // ads.FullScreenContentCallback
    public final void onAdClicked() {
        Log.d("_wifispots", "Ad was clicked.");
    }

    @Override // ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        WifiController.Companion.getClass();
        WifiController.setInterstitialShowing(false);
        WifiPasswordsFragment wifiPasswordsFragment = this.fragment;
        // Logs the two conditions checked below, which helps explain why the dialog did or did not
        // open.
        Log.d("_wifispots", "Ad dismissed fullscreen content. " + wifiPasswordsFragment.isAdded() + " " + wifiPasswordsFragment.isLoaded);
        // Cleared in every case, even when no dialog follows.
        wifiPasswordsFragment.adLoader = null;
        if (wifiPasswordsFragment.isAdded() && wifiPasswordsFragment.isLoaded) {
            // isLoaded is cleared before the dialog opens, so one loaded ad leads to only one
            // unlocking dialog.
            wifiPasswordsFragment.isLoaded = false;
            wifiPasswordsFragment.showUnlockingDialog(this.unlockId);
        }
    }

    @Override // ads.FullScreenContentCallback
    public final void onAdImpression() {
        // Impressions, clicks and showing change no state.
        Log.d("_wifispots", "Ad recorded an impression.");
    }

    @Override // ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Log.d("_wifispots", "Ad showed fullscreen content.");
    }
}
