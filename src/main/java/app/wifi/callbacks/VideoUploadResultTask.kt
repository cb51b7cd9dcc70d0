/*
 * Carries out one click action on the video upload result screen when called as a function value.
 * Mode 0 goes back through the fragment, mode 1 navigates up or starts a rewarded load, and any
 * other mode opens the ping test. That path uses the same first-click and counter interstitial
 * rules as the test screen. When an ad is due, it sets pendingAction to "ping", shows the loading
 * dialog and posts VideoUploadResultRunnable after 1000 ms.
 */
package app.wifi.callbacks

import android.os.Handler
import androidx.navigation.fragment.NavHostFragment
import app.ads.InterstitialAdProvider
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoUploadResultFragment
import com.google.android.gms.internal.ads.cd
import counters.AdCounters
import com.google.android.gms.ads.AdRequest
import adrequest.AdRequestBuilderFactory

class VideoUploadResultTask(
    val f: VideoUploadResultFragment,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        when(mode) {
            0 -> f.navigateBackWithAd()
            1 -> {
                // Unlocked results return to the previous screen with no ad.
                if (f.resultsUnlocked) {
                    NavHostFragment.findNavController(f).navigateUp()
                } else {
                    // A null config or rewarded key makes the click do nothing.
                    val loadAdId =
                        WifiController.getConfig()?.videoUploadTimeResultRewarded?.key
                    if (loadAdId != null) {
                        f.showAdLoadingDialog()
                        // A load starts only while adHolder is null; RewardedAdCallback2 in mode 3
                        // receives the result, while the dialog is shown in either case.
                        if (f.adHolder == null) {
                            cd.a(
                                f.requireActivity(), loadAdId, AdRequest(
                                    AdRequestBuilderFactory(21)
                                ), RewardedAdCallback2(f, 3)
                            )
                        }
                    }
                }
            }
            else -> {
                // The event is logged before the ad checks, so each ping-test click is recorded.
                AppUtils.logEvent(f.requireContext(), "VideoUploadResult_to_PingTest")
                InterstitialAdProvider(f.requireActivity())
                var ad = InterstitialAdProvider.getAd()
                // Check first click interstitial
                if (ad != null &&
                    WifiController.getConfig()?.firstClickInter?.value == true && AdCounters.firstClickFlag
                ) {
                    // Equality check: with a configured value of 2, a click at counter 1
                    // increments to 2 and navigates, and the next eligible click shows the ad.
                    if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter()) {
                        // The cleared flag sends every later click to the counter branch.
                        AdCounters.firstClickFlag = false
                        f.pendingAction = "ping"
                        f.showAdLoadingDialog()
                        // Mode 3 in the runnable dismisses the dialog and shows the first-click
                        // interstitial.
                        Handler().postDelayed(
                            VideoUploadResultRunnable(f, 3), 1000
                        )
                    } else {
                        // This branch navigates directly, without the popBackStack step used on
                        // the test result screen.
                        AdCounters.firstClickCounter++
                        NavHostFragment.findNavController(f).navigate(R.id.pingTestFragment)
                    }
                } else {
                    // Check counter interstitial
                    InterstitialAdProvider(f.requireActivity())
                    ad = InterstitialAdProvider.getAd()
                    if (ad != null && WifiController.getConfig()?.counterInter?.value == true) {
                        // With a configured count of 3, counter 3 shows the ad, while counter 2
                        // increments to 3, refreshes the ads and navigates.
                        if (AdCounters.interstitialCounter >= WifiController.getInterstitialCount()) {
                            f.pendingAction = "ping"
                            f.showAdLoadingDialog()
                            // Mode 4 reaches the runnable's else branch, which shows the counter
                            // interstitial.
                            Handler().postDelayed(
                                VideoUploadResultRunnable(f, 4), 1000
                            )
                        } else {
                            AdCounters.interstitialCounter++
                            InterstitialAdProvider(f.requireContext()).refreshAds(false)
                            NavHostFragment.findNavController(f).navigate(R.id.pingTestFragment)
                        }
                    } else {
                        // With no ad or the counter interstitial disabled, the click navigates
                        // straight to the ping test.
                        NavHostFragment.findNavController(f).navigate(R.id.pingTestFragment)
                    }
                }
            }
        }
    }
}
