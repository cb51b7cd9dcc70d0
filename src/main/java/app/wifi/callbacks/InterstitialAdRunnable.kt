/*
 * Runs one step of the main screen's interstitial flow, picked by the action code. Code 0 only
 * clears the fragment's adLoading flag. Code 1 (first click) and every other code (counter)
 * dismiss the loading dialog and show the ad only if the provider holds one. When an ad is shown,
 * the global WifiController showing flag is set first. When no ad is cached, the fragment's
 * interstitialShowing flag is cleared.
 */
package app.wifi.callbacks

import android.util.Log
import counters.AdCounters
import app.ads.InterstitialAdProvider
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.MainFragment

class InterstitialAdRunnable(
    private val fragment: MainFragment,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                fragment.adLoading = false
            }
            1 -> {
                fragment.loadingDialog?.dismiss()
                Log.d("_wifispots", "First Click Interstitial")
                val ctx = fragment.requireContext()
                // The new instance is thrown away, and the ad is then read through the static
                // getAd, so only the constructor's side effects count here.
                InterstitialAdProvider(ctx)
                val interstitialAd = InterstitialAdProvider.getAd()
                if (interstitialAd != null) {
                    WifiController.setInterstitialShowing(true)
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    interstitialAd.c(fragment.requireActivity())
                    // The listener gets 1 here and 0 in the counter branch, and that number is the
                    // only thing that tells the two paths apart after the ad.
                    interstitialAd.b(FullScreenAdListener(fragment, 1))
                } else {
                    fragment.interstitialShowing = false
                }
            }
            else -> {
                fragment.loadingDialog?.dismiss()
                Log.d("_wifispots", "Counter Interstitial")
                val ctx = fragment.requireContext()
                InterstitialAdProvider(ctx)
                val interstitialAd = InterstitialAdProvider.getAd()
                if (interstitialAd != null) {
                    WifiController.setInterstitialShowing(true)
                    // The counter restarts at 1, not 0. With an interstitial count of 3,
                    // WifiDetailClickAction's check fails at 1 and 2, so two plain navigations
                    // pass before the next ad attempt.
                    AdCounters.counter = 1
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    interstitialAd.c(fragment.requireActivity())
                    interstitialAd.b(FullScreenAdListener(fragment, 0))
                } else {
                    fragment.interstitialShowing = false
                }
            }
        }
    }
}
