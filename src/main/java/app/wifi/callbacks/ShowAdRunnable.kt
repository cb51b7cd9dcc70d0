/*
 * Shows an interstitial ad for the video streaming fragment, or leaves the screen, depending on
 * the type. Both ad paths close the loading dialog, then fetch an ad from InterstitialAdProvider
 * and store it in a static field on VideoStreamingFragment. With an ad, the shared showing flag is
 * raised and deferAction runs before c and b are called on the ad. Without one, deferAction still
 * runs, so the fragment's flow goes on either way.
 */
package app.wifi.callbacks

import android.util.Log
import app.ads.InterstitialAdProvider
import counters.AdCounters
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoStreamingFragment

/**
 * Type 0 shows the first-click interstitial and 1 the counter interstitial, while the fragment is
 * attached. Any other value only runs j(), and only while the fragment is attached.
 */
class ShowAdRunnable(
    private val fragment: VideoStreamingFragment,
    private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Closed before the isAdded check, so the dialog goes away even when the fragment
                // is no longer attached.
                fragment.loadingDialog?.dismiss()
                Log.d("_wifispots", "First Click Interstitial")
                if (!fragment.isAdded) return
                // instance created for its side effects only
                InterstitialAdProvider(fragment.requireContext())
                val ad = InterstitialAdProvider.getAd()
                // Stored even when null, so no ad clears any ad stored here before.
                VideoStreamingFragment.firstClickInterstitialAd = ad
                if (ad != null) {
                    WifiController.setInterstitialShowing(true)
                    // A separate provider instance calls resetAds, and the ad already taken stays
                    // in the field above.
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    fragment.deferAction()
                    VideoStreamingFragment.firstClickInterstitialAd?.c(fragment.requireActivity())
                    VideoStreamingFragment.firstClickInterstitialAd?.b(FullScreenAdCallback2(24))
                } else {
                    fragment.deferAction()
                }
            }

            1 -> {
                fragment.loadingDialog?.dismiss()
                Log.d("_wifispots", "Counter Interstitial")
                if (!fragment.isAdded) return
                // instance created for its side effects only
                InterstitialAdProvider(fragment.requireContext())
                val ad = InterstitialAdProvider.getAd()
                VideoStreamingFragment.counterInterstitialAd = ad
                if (ad != null) {
                    WifiController.setInterstitialShowing(true)
                    // Only the counter path sets AdCounters.counter to 1, and only when an ad was
                    // found.
                    AdCounters.counter = 1
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    fragment.deferAction()
                    VideoStreamingFragment.counterInterstitialAd?.c(fragment.requireActivity())
                    // The callback is built with 23 here and with 24 on the first-click path.
                    VideoStreamingFragment.counterInterstitialAd?.b(FullScreenAdCallback2(23))
                } else {
                    fragment.deferAction()
                }
            }

            else -> {
                // Any type other than 0 or 1 goes back one destination, and does nothing when the
                // fragment is detached.
                if (fragment.isAdded) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
        }
    }
}
