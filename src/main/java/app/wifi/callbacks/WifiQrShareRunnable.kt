/*
 * Posted actions for the Wi-Fi QR share screen: mode 0 shows the first-click interstitial, mode 1
 * shows the counter interstitial, and any other mode navigates up. Each ad mode dismisses the
 * loading dialog, stores the provider's ad in a static field of WifiQRShareFragment, and marks an
 * interstitial as showing. It then calls the fragment's scheduleDelayedLoad, which also runs when
 * no ad is available.
 */
package app.wifi.callbacks

import android.util.Log
import app.ads.InterstitialAdProvider
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiQRShareFragment
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment

class WifiQrShareRunnable(val fragment: WifiQRShareFragment, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                fragment.loadingDialog?.dismiss()

                Log.d("_wifispots", "First Click Interstitial")
                // The dialog is dismissed first. The attachment check then stops requireContext
                // and requireActivity from throwing IllegalStateException once the fragment has
                // left its activity.
                if (!fragment.isAdded) return
                InterstitialAdProvider(fragment.requireContext())
                WifiQRShareFragment.interstitialAd = InterstitialAdProvider.getAd()
                if (WifiQRShareFragment.interstitialAd != null)
                {
                    WifiController.setInterstitialShowing(true)
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    fragment.scheduleDelayedLoad()
                    WifiQRShareFragment.interstitialAd?.show(fragment.requireActivity())
                    WifiQRShareFragment.interstitialAd?.setFullScreenCallback(FullScreenAdCallback(6))
                } else {
                    fragment.scheduleDelayedLoad()
                }
            }
            1 -> {
                fragment.loadingDialog?.dismiss()
                Log.d("_wifispots", "Counter Interstitial")
                if (!fragment.isAdded) return
                InterstitialAdProvider(fragment.requireContext())
                WifiQRShareFragment.secondInterstitialAd = InterstitialAdProvider.getAd()
                if (WifiQRShareFragment.secondInterstitialAd != null)
                {
                    WifiController.setInterstitialShowing(true)
                    // Starts the shared counter again at 1 after a counter ad; counter rules
                    // compare this value with the interstitial count.
                    AdCounters.counter = 1
                    InterstitialAdProvider(fragment.requireContext()).resetAds()
                    fragment.scheduleDelayedLoad()
                    WifiQRShareFragment.secondInterstitialAd?.show(fragment.requireActivity())
                    WifiQRShareFragment.secondInterstitialAd?.setFullScreenCallback(FullScreenAdCallback(5))
                } else {
                    fragment.scheduleDelayedLoad()
                }
            }
            else -> {
                // Navigation is attempted only while the fragment is attached.
                if (fragment.isAdded) {
                    NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
        }
    }
}
