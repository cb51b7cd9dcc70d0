/*
 * Reacts to full-screen ad lifecycle events for the main screen. Clicks, impressions and showing
 * only log. Dismissal and failure to show both reset the app-wide interstitial flag in
 * WifiController and the fragment's own interstitialShowing field, so both flags go back to false
 * whether the ad closed normally or never appeared. The variant field changes nothing except the
 * log tag used on dismissal.
 */
package app.wifi.callbacks;

import android.util.Log;

import com.app.wifispotsmater.wifimaps.masterwifi.WifiController;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.MainFragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdListener extends FullScreenContentCallback {
    // selects which of the merged behaviours this instance runs
    public final int variant;
    /**
     * The fragment whose interstitialShowing flag is cleared when the ad goes away.
     */
    public final MainFragment fragment;

    public FullScreenAdListener(MainFragment mainFragment, int i) {
        this.variant = i;
        this.fragment = mainFragment;
    }

    @Override // ads.FullScreenContentCallback
    public final void onAdClicked() {
        switch (this.variant) {
            case 0:
                Log.d("Ad-123", "Ad was clicked.");
                return;
            default:
                Log.d("Ad-123", "Ad was clicked.");
                return;
        }
    }

    @Override // ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 0:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                // Only touches the Kotlin companion object; the reset itself is done by the static
                // setter on the next line.
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                // Clears the fragment's copy as well, since this is a separate field from the
                // controller's flag.
                this.fragment.interstitialShowing = false;
                return;
            default:
                // The default branch logs under a different tag from case 0 but does the same
                // resets.
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                this.fragment.interstitialShowing = false;
                return;
        }
    }

    @Override // ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.variant) {
            case 0:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                this.fragment.interstitialShowing = false;
                return;
            default:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.Companion.getClass();
                WifiController.setInterstitialShowing(false);
                this.fragment.interstitialShowing = false;
                return;
        }
    }

    @Override // ads.FullScreenContentCallback
    public final void onAdImpression() {
        switch (this.variant) {
            case 0:
                Log.d("Ad-123", "Ad recorded an impression.");
                return;
            default:
                Log.d("Ad-123", "Ad recorded an impression.");
                return;
        }
    }

    @Override // ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.variant) {
            case 0:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                return;
            default:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                return;
        }
    }
}
