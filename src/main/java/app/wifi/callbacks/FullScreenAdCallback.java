/*
 * Routes full-screen ad events for several fragments, using the callbackId fixed at construction
 * to pick which static ad field to act on. The dismiss handler and the show-failure handler share
 * one id-to-field table: each branch sets the global interstitial-showing flag to false through
 * WifiController and sets exactly one static ad field to null. The click, impression and show
 * handlers only log. Because the id alone decides which field is cleared, an id that does not
 * match the ad this callback serves clears another fragment's field and leaves the intended one
 * set.
 */
package app.wifi.callbacks;

import android.util.Log;

import com.app.wifispotsmater.wifimaps.masterwifi.WifiController;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ViewWifiDetailFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WhoisConnectedFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiPasswordsFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiQRShareFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiSecurityResultFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifihotspotFragment;

public final class FullScreenAdCallback extends U2.s_2 {
    /**
     * Selects a row of the table below. Each of 0 to 9 names one field, and every other value,
     * negative numbers included, falls through to the default branch.
     */
    public final int callbackId;

    public FullScreenAdCallback(int callbackId) {
        this.callbackId = callbackId;
    }

    // Ad clicked
    @Override
    public void b() {
        // Logs only and changes no state.
        Log.d("Ad-123", "Ad was clicked.");
    }

    // Ad dismissed
    @Override
    public void c() {
        // Handle different callbacks based on the fragment segment
        switch (callbackId) {
            // Id 0 is the only id that touches ViewWifiDetailFragment. The dismissal log tag
            // alternates: even ids and the default use ContentValues, and odd ids use Ad-123,
            // which matters only when filtering logcat.
            case 0:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                // Every branch resets this one global flag, so after any dismissal it reads false,
                // whichever fragment's ad closed.
                WifiController.setInterstitialShowing(false);
                ViewWifiDetailFragment.firstClickAd = null;
                break;
            case 1:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WhoisConnectedFragment.counterInterstitial = null;
                break;
            case 2:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WhoisConnectedFragment.firstClickInterstitial = null;
                break;
            case 3:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.setInterstitialShowing(false);
                // Id 3 clears a rewarded-ad field rather than an interstitial one, yet it still
                // resets the interstitial-showing flag like the other ids.
                WifiPasswordsFragment.rewardedAd = null;
                break;
            case 4:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifiPasswordsFragment.interstitialAd = null;
                break;
            case 5:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifiQRShareFragment.secondInterstitialAd = null;
                break;
            case 6:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifiQRShareFragment.interstitialAd = null;
                break;
            case 7:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifiSecurityResultFragment.counterInterstitial = null;
                break;
            case 8:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifiSecurityResultFragment.firstClickInterstitial = null;
                break;
            case 9:
                Log.d("Ad-123", "Ad dismissed fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifihotspotFragment.interstitialAdSecond = null;
                break;
            // For example, an id of 10 or -1 reaches this branch and clears
            // WifihotspotFragment.interstitialAdFirst, so that field has no number of its own.
            default:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifihotspotFragment.interstitialAdFirst = null;
                break;
        }
    }

    // Ad failed to show
    @Override
    public void e(com.google.android.gms.ads.AdError adError) {
        // Handle different callbacks based on the fragment segment
        switch (callbackId) {
            // Failure uses the same id-to-field table as dismissal, so an ad that never appeared
            // is released the same way as one that closed. adError is never read, so every failure
            // cause gets identical handling. Only the log level differs, and all failures log
            // under Ad-123.
            case 0:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.setInterstitialShowing(false);
                ViewWifiDetailFragment.firstClickAd = null;
                break;
            case 1:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WhoisConnectedFragment.counterInterstitial = null;
                break;
            case 2:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WhoisConnectedFragment.firstClickInterstitial = null;
                break;
            case 3:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifiPasswordsFragment.rewardedAd = null;
                break;
            case 4:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifiPasswordsFragment.interstitialAd = null;
                break;
            case 5:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifiQRShareFragment.secondInterstitialAd = null;
                break;
            case 6:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifiQRShareFragment.interstitialAd = null;
                break;
            case 7:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifiSecurityResultFragment.counterInterstitial = null;
                break;
            case 8:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifiSecurityResultFragment.firstClickInterstitial = null;
                break;
            case 9:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifihotspotFragment.interstitialAdSecond = null;
                break;
            // Same catch-all as in dismissal: any id outside 0 to 9 clears
            // WifihotspotFragment.interstitialAdFirst.
            default:
                Log.e("Ad-123", "Ad failed to show fullscreen content.");
                WifiController.setInterstitialShowing(false);
                WifihotspotFragment.interstitialAdFirst = null;
                break;
        }
    }

    // Ad impression recorded
    @Override
    public void f() {
        // Like the click and show handlers, this one never reads callbackId.
        Log.d("Ad-123", "Ad recorded an impression.");
    }

    // Ad shown
    @Override
    public void h() {
        Log.d("Ad-123", "Ad showed fullscreen content.");
    }
}
