/*
 * Routes full-screen ad callbacks to the screen that requested the ad, choosing a branch by
 * position_action. Values 0 to 3 pair with the in-app purchase activities: on dismissal or a
 * failure to show, a static interstitialAd field is cleared and AppUtils.logEvent is called on the
 * held activity. Values 4 to 7 pair with the four result fragments: dismissal resets
 * WifiController's showing flag, drops the fragment's adHolder and unlocks the layout when
 * adPending is set, and a failure to show reuses that dismissal path. Any other value passes
 * dismissal and show on to the held object as a kt.
 */
package app.dialogs;

import android.util.Log;

import com.app.wifispotsmater.wifimaps.masterwifi.WifiController;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFirstActivity;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFourActivity;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppSecondActivity;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppThirdActivity;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.LanguageActivity;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SignalStrengthResultFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedtestResultFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoTestResultFragment;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoUploadResultFragment;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.kt;

import com.google.android.gms.ads.AdError;
import U2.s_2;

import f3.q_2;

import app.purchase.AppUtils;

public final class AdEventListener extends s_2 {
    /**
     * Chooses the branch in every callback. The constructors never check it, so a value outside 0
     * to 7 takes the default branches, and in c and h those cast the held object to kt.
     */
    public final int position_action;
    /**
     * The object that each branch casts to a specific type. It must be the activity or fragment
     * that matches position_action, or the cast in c or e throws ClassCastException when the
     * callback runs.
     */
    public final Object requestIn_AppPlan;

    /**
     * Ignores the adapter and fixes position_action at 8. As a result c and h take their default
     * branches, so qVar must also be a kt at runtime, while b, e and f do nothing.
     */
    public AdEventListener(AbstractAdViewAdapter abstractAdViewAdapterVar, q_2 qVar) {
        super();
        position_action = 8;
        requestIn_AppPlan = qVar;
    }

    /**
     * Pairs pos with its owner object; for example, pos 5 with a SpeedtestResultFragment makes a
     * dismissal reset that fragment's ad state.
     */
    public AdEventListener(Object aook, int pos) {
        super();
        this.position_action = pos;
        this.requestIn_AppPlan = aook;
    }

    @Override
    public void b() {
        // Click handling only logs: branches 0 to 3 use an empty tag, 4 to 7 use "_wifispots", and
        // other values do nothing.
        switch (this.position_action) {
            case 0:
                // Called when a click is recorded for an ad.
                Log.d("", "Ad was clicked.");
                break;
            case 1:
                // Called when a click is recorded for an ad.
                Log.d("", "Ad was clicked.");
                break;
            case 2:
                // Called when a click is recorded for an ad.
                Log.d("", "Ad was clicked.");
                break;
            case 3:
                // Called when a click is recorded for an ad.
                Log.d("", "Ad was clicked.");
                break;
            case 4:
                Log.d("_wifispots", "Ad was clicked.");
                break;
            case 5:
                Log.d("_wifispots", "Ad was clicked.");
                break;
            case 6:
                Log.d("_wifispots", "Ad was clicked.");
                break;
            case 7:
                Log.d("_wifispots", "Ad was clicked.");
                break;
            default:
                break;
        }
    }

    @Override
    public final void c() {
        // Runs on dismissal and, for values 4 to 7, also from e after a failed show, so the
        // fragment cleanup below is the one place those screens leave the ad state.
        switch (this.position_action) {
            case 0:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                InAppFirstActivity.interstitialAd = null;
                // The held object must be an InAppFirstActivity here, and logEvent receives it
                // together with an empty string.
                AppUtils.logEvent((InAppFirstActivity) requestIn_AppPlan, "");

                break;
            case 1:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                // Cases 1 to 3 clear LanguageActivity's static interstitialAd while logging
                // through their own activity type.
                LanguageActivity.interstitialAd = null;
                AppUtils.logEvent((InAppFourActivity) this.requestIn_AppPlan, "");

                break;
            case 2:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                LanguageActivity.interstitialAd = null;
                AppUtils.logEvent((InAppSecondActivity) this.requestIn_AppPlan, "");

                break;
            case 3:
                Log.d("ContentValues", "Ad dismissed fullscreen content.");
                LanguageActivity.interstitialAd = null;
                AppUtils.logEvent((InAppThirdActivity) this.requestIn_AppPlan, "");

                break;
            case 4:
                // The global showing flag is reset first, so it is already cleared even if the
                // cast on the next lines fails.
                WifiController.setInterstitialShowing(false);
                Log.d("_wifispots", "Ad dismissed fullscreen content.");
                SignalStrengthResultFragment signalStrengthResultFragment = (SignalStrengthResultFragment) this.requestIn_AppPlan;
                // The fragment's adHolder reference is cleared whether or not the fragment is
                // still added.
                signalStrengthResultFragment.adHolder = null;
                // The layout is changed only while the fragment is attached. Because adPending is
                // cleared before applyUnlockedLayout, a repeated call leaves the layout alone.
                if (signalStrengthResultFragment.isAdded() && signalStrengthResultFragment.adPending) {
                    signalStrengthResultFragment.adPending = false;
                    signalStrengthResultFragment.applyUnlockedLayout();
                }
                break;
            case 5:
                WifiController.setInterstitialShowing(false);
                Log.d("_wifispots", "Ad dismissed fullscreen content.");
                SpeedtestResultFragment speedtestResultFragment = (SpeedtestResultFragment) this.requestIn_AppPlan;
                speedtestResultFragment.adHolder = null;
                if (speedtestResultFragment.isAdded() && speedtestResultFragment.adPending) {
                    speedtestResultFragment.adPending = false;
                    speedtestResultFragment.applyUnlockedLayout();
                }
                break;
            case 6:
                WifiController.setInterstitialShowing(false);
                Log.d("_wifispots", "Ad dismissed fullscreen content.");
                VideoTestResultFragment videoTestResultFragment = (VideoTestResultFragment) this.requestIn_AppPlan;
                videoTestResultFragment.adHolder = null;
                if (videoTestResultFragment.isAdded() && videoTestResultFragment.adPending) {
                    videoTestResultFragment.adPending = false;
                    videoTestResultFragment.applyUnlockedLayout();
                }
                break;
            case 7:
                WifiController.setInterstitialShowing(false);
                Log.d("_wifispots", "Ad dismissed fullscreen content.");
                VideoUploadResultFragment videoUploadResultFragment = (VideoUploadResultFragment) this.requestIn_AppPlan;
                videoUploadResultFragment.adHolder = null;
                if (videoUploadResultFragment.isAdded() && videoUploadResultFragment.adPending) {
                    videoUploadResultFragment.adPending = false;
                    videoUploadResultFragment.applyUnlockedLayout();
                }
                break;
            default:
                ((kt) this.requestIn_AppPlan).e();
                break;
        }
    }

    @Override
    public void e(AdError adError) {
        // On a failure to show, values 0 to 3 repeat the dismissal cleanup inline with error
        // logging, values 4 to 7 log and call c, and other values do nothing.
        switch (this.position_action) {
            case 0:
                // Called when ad fails to show.
                Log.e("", "Ad failed to show fullscreen content.");
                InAppFirstActivity.interstitialAd = null;
                AppUtils.logEvent((InAppFirstActivity) this.requestIn_AppPlan, "");
                break;
            case 1:
                // Called when ad fails to show.
                Log.e("", "Ad failed to show fullscreen content.");
                LanguageActivity.interstitialAd = null;
                AppUtils.logEvent((InAppFourActivity) this.requestIn_AppPlan, "");
                break;
            case 2:
                // Called when ad fails to show.
                Log.e("", "Ad failed to show fullscreen content.");
                LanguageActivity.interstitialAd = null;
                AppUtils.logEvent((InAppSecondActivity) this.requestIn_AppPlan, "");
                break;
            case 3:
                // Called when ad fails to show.
                Log.e("", "Ad failed to show fullscreen content.");
                LanguageActivity.interstitialAd = null;
                AppUtils.logEvent((InAppThirdActivity) this.requestIn_AppPlan, "");
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                // A result screen's ad that fails to show ends as a dismissal does: the flag and
                // the holder are cleared, and an earned reward still unlocks.
                Log.e("_wifispots", "Ad failed to show fullscreen content.");
                c();
                break;
            default:
        }
    }

    @Override
    public void f() {
        // Impressions are only logged, with the same tag split as in b; other values do nothing.
        switch (this.position_action) {
            case 0:
                // Called when an impression is recorded for an ad.
                Log.d("", "Ad recorded an impression.");
                break;
            case 1:
                // Called when an impression is recorded for an ad.
                Log.d("", "Ad recorded an impression.");
                break;
            case 2:
                // Called when an impression is recorded for an ad.
                Log.d("", "Ad recorded an impression.");
                break;
            case 3:
                // Called when an impression is recorded for an ad.
                Log.d("", "Ad recorded an impression.");
                break;
            case 4:
                Log.d("_wifispots", "Ad recorded an impression.");
                break;
            case 5:
                Log.d("_wifispots", "Ad recorded an impression.");
                break;
            case 6:
                Log.d("_wifispots", "Ad recorded an impression.");
                break;
            case 7:
                Log.d("_wifispots", "Ad recorded an impression.");
                break;
            default:

        }
    }

    @Override
    public final void h() {
        // For values 0 to 7 showing is only logged; only other values act, by calling p() on the
        // held object as a kt.
        switch (this.position_action) {
            case 0:
                Log.d("", "Ad showed fullscreen content.");
                break;
            case 1:
                Log.d("", "Ad showed fullscreen content.");
                break;
            case 2:
                Log.d("", "Ad showed fullscreen content.");
                break;
            case 3:
                Log.d("", "Ad showed fullscreen content.");
                break;
            case 4:
                Log.d("_wifispots", "Ad showed fullscreen content.");
                break;
            case 5:
                Log.d("_wifispots", "Ad showed fullscreen content.");
                break;
            case 6:
                Log.d("_wifispots", "Ad showed fullscreen content.");
                break;
            case 7:
                Log.d("_wifispots", "Ad showed fullscreen content.");
                break;
            default:
                ((kt) this.requestIn_AppPlan).p();
                break;
        }
    }
}
