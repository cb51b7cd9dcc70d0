/*
 * Posted actions for the ping test screen: mode 0 shows the first-click interstitial, mode 1
 * navigates up, and any other mode shows the counter interstitial. Both ad modes dismiss the ad
 * loading dialog and store the provider's ad in a static field of PingTestFragment. They call the
 * fragment's postDelayedAction whether or not an ad was found.
 */
package app.wifi.callbacks

import android.util.Log
import app.ads.InterstitialAdProvider
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PingTestFragment
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment

class PingTestAction(val fragment: PingTestFragment, val mode: Int) : Runnable
{
    override fun run() {
        when (mode) {
            0 -> {
                fragment.adLoadingDialog?.dismiss()

                Log.d("_wifispots", "First Click Interstitial")
                InterstitialAdProvider(fragment.requireContext())
                PingTestFragment.interstitialFirst = InterstitialAdProvider.getAd()
                if (PingTestFragment.interstitialFirst != null)
                {
                    // With an ad, the showing flag is set and resetAds is called before
                    // postDelayedAction and show, and the full-screen callback is attached after
                    // show.
                    WifiController.setInterstitialShowing(true)
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    fragment.postDelayedAction()
                    PingTestFragment.interstitialFirst?.show(fragment.requireActivity())
                    PingTestFragment.interstitialFirst?.setFullScreenCallback(FullScreenAdCallback2(12))
                }
                else
                {
                    fragment.postDelayedAction()
                }
            }
            1 -> {
                // Navigates up only while the fragment is still attached and its pendingAction is
                // "back"; otherwise it does nothing.
                if (fragment.isAdded && fragment.pendingAction == "back") {
                    NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
            else -> {
                fragment.adLoadingDialog?.dismiss()

                Log.d("_wifispots", "Counter Interstitial")
                InterstitialAdProvider(fragment.requireContext())
                PingTestFragment.interstitialSecond = InterstitialAdProvider.getAd()
                if (PingTestFragment.interstitialSecond != null)
                {
                    WifiController.setInterstitialShowing(true)
                    // Restarts the shared click count after a counter ad, so with an interstitial
                    // count of 3, two plain taps pass before the next ad.
                    AdCounters.counter = 1
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    fragment.postDelayedAction()
                    PingTestFragment.interstitialSecond?.show(fragment.requireActivity())
                    PingTestFragment.interstitialSecond?.setFullScreenCallback(FullScreenAdCallback2(11))
                }
                else{
                    fragment.postDelayedAction()
                }
            }
        }
    }
}
