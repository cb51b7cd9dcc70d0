/*
 * Runs on the signal strength result screen on one of three paths. Modes 0 and 1 dismiss the
 * loading dialog, fetch an interstitial into a static field of SignalStrengthResultFragment and
 * show it, and any other mode navigates up. Both ad paths call resumeAfterAd whether or not an ad
 * came back, so the screen goes on either way. Mode 1 differs from mode 0 only in setting
 * AdCounters.interstitialCount to 1 and passing 17 instead of 18 to its callback.
 */
package app.wifi.callbacks

import android.util.Log
import app.ads.InterstitialAdProvider
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SignalStrengthResultFragment

class InterstitialRunnable(private val fragment: SignalStrengthResultFragment,private val mode:Int) : Runnable {
    override fun run() {
        if (mode==0){
            fragment.loadingDialog?.dismiss()
            Log.d("_wifispots", "First Click Interstitial")
            SignalStrengthResultFragment.firstClickInterstitial = InterstitialAdProvider(fragment.requireContext()).getAd()
            if (SignalStrengthResultFragment.firstClickInterstitial != null) {
                WifiController.isInterstitialShowing = true
                // Only when getAd returned an ad does this code call resetAds on a new provider
                // and then resumeAfterAd, and both happen before show.
                InterstitialAdProvider(fragment.requireContext()).resetAds()
                fragment.resumeAfterAd()
                SignalStrengthResultFragment.firstClickInterstitial?.show(fragment.requireActivity())
                SignalStrengthResultFragment.firstClickInterstitial?.setCallback(FullScreenAdCallback2(18))
            } else {
                fragment.resumeAfterAd()
            }
        }
        else if (mode==1){
            fragment.loadingDialog?.dismiss()
            Log.d("_wifispots", "Counter Interstitial")
            SignalStrengthResultFragment.counterInterstitial = InterstitialAdProvider(fragment.requireContext()).getAd()
            if (SignalStrengthResultFragment.counterInterstitial != null) {
                WifiController.isInterstitialShowing = true
                AdCounters.interstitialCount = 1
                InterstitialAdProvider(fragment.requireContext()).resetAds()
                fragment.resumeAfterAd()
                SignalStrengthResultFragment.counterInterstitial?.show(fragment.requireActivity())
                SignalStrengthResultFragment.counterInterstitial?.setCallback(FullScreenAdCallback2(17))
            } else {
                fragment.resumeAfterAd()
            }

        }
        else{
            // The isAdded check keeps findNavController from being called on a fragment that is no
            // longer added.
            if (fragment.isAdded) {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }


    }
}
