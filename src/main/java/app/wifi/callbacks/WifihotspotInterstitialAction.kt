/*
 * Runnable steps of the hotspot screen. Modes 0 and 1 close the loading dialog, fetch an
 * interstitial into a static field on the fragment and show it if one exists, and any other mode
 * pops the back stack. The fetched ad lives in companion fields, so it is shared by every instance
 * of the fragment.
 */
package app.wifi.callbacks

import app.ads.InterstitialAdProvider
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifihotspotFragment
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment

class WifihotspotInterstitialAction(private val fragment: WifihotspotFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.loadingDialog?.dismiss()
                android.util.Log.d("_wifispots", "First Click Interstitial")
                // The dialog is closed and the log written even when detached. The return then
                // comes before requireContext, which would throw.
                if (!fragment.isAdded) return
                InterstitialAdProvider(fragment.requireContext())
                // The ad is taken from the provider and kept in a static field of the fragment.
                WifihotspotFragment.interstitialAdFirst = InterstitialAdProvider.getAd()
                if (WifihotspotFragment.interstitialAdFirst != null) {
                    // connectedLike is set to true only when an ad was obtained.
                    WifiController.connectedLike = true
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    // showCounterInterstitial is called on both paths, and here before the ad is
                    // shown.
                    fragment.showCounterInterstitial()
                    WifihotspotFragment.interstitialAdFirst?.show(fragment.requireActivity())
                    // The content callback is attached after show, with value 10 here and 9 on the
                    // counter path.
                    WifihotspotFragment.interstitialAdFirst?.setFullScreenContentCallback(FullScreenAdCallback(10))
                } else {
                    fragment.showCounterInterstitial()
                }
            }
            1 -> {
                fragment.loadingDialog?.dismiss()
                android.util.Log.d("_wifispots", "Counter Interstitial")
                if (!fragment.isAdded) return
                InterstitialAdProvider(fragment.requireContext())
                WifihotspotFragment.interstitialAdSecond = InterstitialAdProvider.getAd()
                if (WifihotspotFragment.interstitialAdSecond != null) {
                    WifiController.connectedLike = true
                    // Only the counter path sets AdCounters.counter to 1 after an ad was obtained.
                    AdCounters.counter = 1
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    fragment.showCounterInterstitial()
                    WifihotspotFragment.interstitialAdSecond?.show(fragment.requireActivity())
                    WifihotspotFragment.interstitialAdSecond?.setFullScreenContentCallback(FullScreenAdCallback(9))
                } else {
                    fragment.showCounterInterstitial()
                }
            }
            else -> {
                // Any other mode pops the back stack, but only while the fragment is attached.
                if (fragment.isAdded) {
                    NavHostFragment.findNavController(fragment).popBackStack()
                }
            }
        }
    }
}
