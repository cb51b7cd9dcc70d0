/*
 * Runs one deferred step of the speed-test screen's flow, picked by the step number: showing an
 * interstitial before continuing the test, clearing the back-press flag, starting the test,
 * popping back, or moving to the result screen. Steps 0 and 1 keep their ad in a static field on
 * CheckSpeedTestFragment, shared across instances. Step 4 reposts step 5 onto the activity's UI
 * thread, so the pop runs there.
 */
package app.wifi.callbacks

import android.util.Log
import app.ads.InterstitialAdProvider
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CheckSpeedTestFragment

class DelayedAction(val fragment: CheckSpeedTestFragment, val step: Int) : Runnable {
    override fun run() {
        when (step) {
            0 -> {
                fragment.loadingDialog?.dismiss()
                if (fragment.isAdded) {
                    Log.d("_wifispots", "First Click Interstitial")
                    InterstitialAdProvider(fragment.requireContext())
                    CheckSpeedTestFragment.firstClickAd = InterstitialAdProvider.getAd()
                    if (CheckSpeedTestFragment.firstClickAd != null) {
                        WifiController.setInterstitialShowing(true)
                        InterstitialAdProvider(fragment.requireContext()).resetAds()
                        // The test continues before the ad is shown, so it runs behind the
                        // full-screen ad instead of waiting for it to close; with no ad loaded it
                        // simply continues.
                        fragment.continueTest()
                        CheckSpeedTestFragment.firstClickAd?.show(fragment.requireActivity())
                        CheckSpeedTestFragment.firstClickAd?.setCallback(FullScreenAdCallback2(4))
                    } else {
                        fragment.continueTest()
                    }
                }
            }
            1 -> {
                if (fragment.isAdded) {
                    fragment.loadingDialog?.dismiss()
                    Log.d("_wifispots", "Counter Interstitial")
                    InterstitialAdProvider(fragment.requireContext())
                    CheckSpeedTestFragment.counterAd = InterstitialAdProvider.getAd()
                    if (CheckSpeedTestFragment.counterAd != null) {
                        WifiController.setInterstitialShowing(true)
                        // Counter-triggered ads reset the shared interstitial counter to 1 once an
                        // ad is about to show.
                        AdCounters.interstitialCounter = 1
                        InterstitialAdProvider(fragment.requireContext()).resetAds()
                        fragment.continueTest()
                        CheckSpeedTestFragment.counterAd?.show(fragment.requireActivity())
                        CheckSpeedTestFragment.counterAd?.setCallback(FullScreenAdCallback2(3))
                    } else {
                        fragment.continueTest()
                    }
                }
            }
            // Steps 2 and 6 both clear backPressedOnce; BackPressedCallback posts step 6 1500 ms
            // after a first back press.
            2 -> fragment.backPressedOnce = false
            3 -> {
                fragment.speedTest.listeners.add(SpeedTestResultListener(fragment, 0))
                fragment.speedTest.start()
            }
            4 -> {
                if (fragment.isAdded) {
                    fragment.requireActivity().runOnUiThread(DelayedAction(fragment, 5))
                }
            }
            5 -> NavHostFragment.findNavController(fragment).popBackStack()
            6 -> fragment.backPressedOnce = false
            else -> {
                if (fragment.isAdded) {
                    val nav = NavHostFragment.findNavController(fragment)
                    // Popping checkSpeedTestFragment inclusively before navigating keeps the test
                    // screen off the back stack, so back from the result screen skips it.
                    nav.popBackStack(R.id.checkSpeedTestFragment, true)
                    nav.navigate(R.id.speedtestResultFragment)
                }
            }
        }
    }
}
