/*
 * Handles the calculate-video buttons: action 0 hands back handling to the fragment, and any other
 * action logs an event and opens the video streaming screen, possibly behind an interstitial ad.
 * Two ad gates run in order, first-click then counter, and each needs a loaded ad and its config
 * flag, with AdCounters holding the shared counts. When an ad is due, the fragment gets
 * pendingAction "testagain" and a loading dialog, and CalculateVideoDelayedTask finishes the job a
 * second later.
 */
package app.wifi.callbacks

import android.os.Handler
import app.ads.InterstitialAdProvider
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CalculateVideoFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoStreamingFragment
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment

class CalculateVideoAction(val fragment: CalculateVideoFragment, val action: Int) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                fragment.handleBackPress()
            }
            else -> {
                AppUtils.logEvent(fragment.requireContext(), "CalculateVideo_calculate_Btn")
                InterstitialAdProvider(fragment.requireActivity())
                // A null config leaves the check not true, so this gate is skipped.
                if (InterstitialAdProvider.getAd() != null && WifiController.getConfig()?.firstClickInter?.value == true) {
                    if (AdCounters.firstClickActive) {
                        // With a limit of 2 and a count of 0, taps one and two raise the count and
                        // navigate, and tap three queues the ad and clears firstClickActive so
                        // later taps fall to the counter gate.
                        if (AdCounters.firstClickCount == WifiController.getFirstClickCounter()) {
                            AdCounters.firstClickActive = false
                            fragment.pendingAction = "testagain"
                            fragment.showLoadingDialog()
                            // Action 3 makes the delayed task dismiss the dialog and show the
                            // first-click ad, and return holds back navigation until then.
                            Handler().postDelayed(CalculateVideoDelayedTask(fragment, 3), 1000L)
                            return
                        }
                        AdCounters.firstClickCount++
                        VideoStreamingFragment.sourceType = "path"
                        VideoStreamingFragment.videoPath = CalculateVideoFragment.videoPath
                        NavHostFragment.findNavController(fragment).navigateUp()
                        NavHostFragment.findNavController(fragment).navigate(R.id.videoStreamingFragment)
                        return
                    }
                }
                InterstitialAdProvider(fragment.requireActivity())
                if (InterstitialAdProvider.getAd() != null && WifiController.getConfig()?.counterInter?.value == true) {
                    // With a limit of 3, taps raise interCounter from 0 to 3 and navigate; after
                    // that each tap queues the counter ad through action 4, since the counter is
                    // not reset here.
                    if (AdCounters.interCounter >= WifiController.getInterstitialCount()) {
                        fragment.pendingAction = "testagain"
                        fragment.showLoadingDialog()
                        Handler().postDelayed(CalculateVideoDelayedTask(fragment, 4), 1000L)
                        return
                    }
                    AdCounters.interCounter++
                    InterstitialAdProvider(fragment.requireContext()).refreshAds(false)
                    VideoStreamingFragment.sourceType = "path"
                    VideoStreamingFragment.videoPath = CalculateVideoFragment.videoPath
                    NavHostFragment.findNavController(fragment).navigateUp()
                    NavHostFragment.findNavController(fragment).navigate(R.id.videoStreamingFragment)
                    return
                }
                VideoStreamingFragment.sourceType = "path"
                VideoStreamingFragment.videoPath = CalculateVideoFragment.videoPath
                NavHostFragment.findNavController(fragment).navigateUp()
                NavHostFragment.findNavController(fragment).navigate(R.id.videoStreamingFragment)
            }
        }
    }
}
