/*
 * Shows one of two interstitial slots for PasswordGeneratorFragment, or goes back. Both ad modes
 * dismiss the fragment's loading dialog, take whatever InterstitialAdProvider.getAd returns and
 * store it in a static slot on PasswordGeneratorFragment. When an ad exists, they mark it as
 * showing, reset the provider, call scheduleDelayedAction, show the ad and attach a
 * FullScreenAdCallback2. With no ad only scheduleDelayedAction runs, so the fragment's follow-up
 * is scheduled either way.
 */
package app.wifi.callbacks

import android.util.Log
import app.ads.InterstitialAdProvider
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordGeneratorFragment
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment

/**
 * Runnable that shows interstitial ads for [PasswordGeneratorFragment].
 *
 * Three modes: 0 = first click interstitial, 1 = counter interstitial,
 *              any other = navigate back.
 */
class InterstitialAdTask(
    val fragment: PasswordGeneratorFragment,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                fragment.loadingDialog?.dismiss()
                Log.d("_wifispots", "First Click Interstitial")
                InterstitialAdProvider(fragment.requireContext())
                val fullScreenAd = InterstitialAdProvider.getAd()
                PasswordGeneratorFragment.firstInterstitialAd = fullScreenAd
                if (fullScreenAd != null) {
                    WifiController.setInterstitialShowing(true)
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    fragment.scheduleDelayedAction()
                    PasswordGeneratorFragment.firstInterstitialAd
                        ?.show(fragment.requireActivity())
                    // The two ad modes differ only in the static slot used, the counter reset in
                    // mode 1 and the code passed to FullScreenAdCallback2: 8 here, 7 in mode 1.
                    PasswordGeneratorFragment.firstInterstitialAd?.setFullScreenContentCallback(
                        FullScreenAdCallback2(8)
                    )
                } else {
                    fragment.scheduleDelayedAction()
                }
            }
            1 -> {
                fragment.loadingDialog?.dismiss()
                Log.d("_wifispots", "Counter Interstitial")
                InterstitialAdProvider(fragment.requireContext())
                val fullScreenAd = InterstitialAdProvider.getAd()
                PasswordGeneratorFragment.secondInterstitialAd = fullScreenAd
                if (fullScreenAd != null) {
                    WifiController.setInterstitialShowing(true)
                    // AdCounters.interstitialCounter is the shared counter that WifiQrShareTask
                    // compares with >= against its configured interval. Restarting it at 1 means
                    // it must climb back to that interval before another counter ad is scheduled
                    // there.
                    AdCounters.interstitialCounter = 1
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    fragment.scheduleDelayedAction()
                    PasswordGeneratorFragment.secondInterstitialAd
                        ?.show(fragment.requireActivity())
                    PasswordGeneratorFragment.secondInterstitialAd?.setFullScreenContentCallback(
                        FullScreenAdCallback2(7)
                    )
                } else {
                    fragment.scheduleDelayedAction()
                }
            }
            else -> {
                // Guarded by isAdded because findNavController throws when it cannot find a
                // NavController. A detached fragment therefore does nothing.
                if (fragment.isAdded) {
                    NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
        }
    }
}
