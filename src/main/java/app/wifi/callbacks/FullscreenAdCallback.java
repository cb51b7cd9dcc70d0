/*
 * Full-screen ad callback for a video quality test screen, with one instance for each interstitial
 * slot, chosen by kind. Click, impression and show events only log. Dismissal and failure to show
 * end the same way: the global interstitial-showing flag is cleared, the fragment's static
 * reference to this slot's ad is set to null, and the fragment's deferred action runs. The screen
 * therefore continues whether or not the ad appeared.
 */
package app.wifi.callbacks;

import android.util.Log;

import com.app.wifispotsmater.wifimaps.masterwifi.WifiController;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoQualityTestFragment;

public final class FullscreenAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    // 0 handles the counter interstitial, any other value the first-click interstitial
    public final int kind;
    public final VideoQualityTestFragment fragment;

    public FullscreenAdCallback(VideoQualityTestFragment videoQualityTestFragment, int i) {
        this.kind = i;
        this.fragment = videoQualityTestFragment;
    }

    @Override // ads.FullScreenContentCallback
    public final void onAdClicked() {
        switch (this.kind) {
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
        switch (this.kind) {
            case 0:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                // The flag and the ad reference are both reset before deferAction(), so the
                // deferred work runs with them already cleared.
                WifiController.setInterstitialShowing(false);
                // Setting the static field to null means a shown ad is not reused from this slot.
                VideoQualityTestFragment.counterInterstitialAd = null;
                this.fragment.deferAction();
                return;
            default:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.setInterstitialShowing(false);
                // This branch clears the first-click slot rather than the counter slot; the two
                // are separate static fields.
                VideoQualityTestFragment.firstClickInterstitialAd = null;
                this.fragment.deferAction();
                return;
        }
    }

    @Override // ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        switch (this.kind) {
            case 0:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                // Failure takes the same path as dismissal, so the screen is not left waiting on
                // an ad that never showed.
                WifiController.setInterstitialShowing(false);
                VideoQualityTestFragment.counterInterstitialAd = null;
                this.fragment.deferAction();
                return;
            default:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.setInterstitialShowing(false);
                VideoQualityTestFragment.firstClickInterstitialAd = null;
                this.fragment.deferAction();
                return;
        }
    }

    @Override // ads.FullScreenContentCallback
    public final void onAdImpression() {
        switch (this.kind) {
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
        switch (this.kind) {
            case 0:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                return;
            default:
                Log.d("Ad-123", "Ad showed fullscreen content.");
                return;
        }
    }
}
