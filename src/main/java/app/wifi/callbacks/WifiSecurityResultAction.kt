/*
 * Actions for the Wi-Fi security result screen: mode 0 passes the back press to the fragment, and
 * any other mode reruns the scan by navigating up and opening wifiSecurityFragment. Before the
 * rerun, the same first-click and counter rules as in PasswordsNavigation use the shared
 * AdCounters values and the config. They decide whether a loading dialog and a delayed
 * WifiSecurityResultAction2 come first.
 */
package app.wifi.callbacks

import android.os.Handler
import app.ads.InterstitialAdProvider
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiSecurityResultFragment
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment

class WifiSecurityResultAction(val fragment: WifiSecurityResultFragment, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> fragment.handleBackPress()
            else -> {
                InterstitialAdProvider(fragment.requireActivity())
                // With no ad loaded, both rules are skipped and the last else navigates straight
                // away.
                if (InterstitialAdProvider.getAd() != null)
                {
                    // first-click interstitial is shown once, when its click counter reaches the configured value
                    WifiController.getConfig()?.firstClickInter?.let {
                        if (it.value && AdCounters.firstClickAllowed)
                        {
                            // Example: with getFirstClickCounter() at 1 and firstClickCounter at
                            // 0, the first rerun raises the counter to 1 and the second shows the
                            // ad. The return leaves invoke from inside the inline let.
                            if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter())
                            {
                                AdCounters.firstClickAllowed = false
                                // pendingAction tells WifiSecurityResultAction2 (mode 2 here, 3 for the
                                // counter ad) what to do after the 1000 ms delay.
                                fragment.pendingAction = "testagain"
                                fragment.showLoadingDialog()
                                Handler().postDelayed(WifiSecurityResultAction2(fragment, 2), 1000)
                                return
                            }
                            // While the rule is on but not yet due, the tap counts, reruns the
                            // scan and returns without reaching the counter rule.
                            AdCounters.firstClickCounter++
                            NavHostFragment.findNavController(fragment).navigateUp()
                            NavHostFragment.findNavController(fragment).navigate(R.id.wifiSecurityFragment)
                            return
                        }
                    }
                }

                InterstitialAdProvider(fragment.requireActivity())
                if (InterstitialAdProvider.getAd() != null)
                {
                    val counterInter = WifiController.getConfig()?.counterInter
                    if (counterInter != null && counterInter.value)
                    {
                        // Example: with an interstitial count of 2 and counter at 1, one tap
                        // raises the counter to 2, and the next tap shows the ad through mode 3.
                        if (AdCounters.counter >= WifiController.getInterstitialCount())
                        {
                            fragment.pendingAction = "testagain"
                            fragment.showLoadingDialog()
                            Handler().postDelayed(WifiSecurityResultAction2(fragment, 3), 1000)
                        }
                        else
                        {
                            // Each tap in this branch raises the count and calls refreshAds(false)
                            // before the rerun.
                            AdCounters.counter++
                            InterstitialAdProvider(fragment.requireContext()).refreshAds(false)
                            NavHostFragment.findNavController(fragment).navigateUp()
                            NavHostFragment.findNavController(fragment).navigate(R.id.wifiSecurityFragment)
                        }
                    }
                    else
                    {
                        NavHostFragment.findNavController(fragment).navigateUp()
                        NavHostFragment.findNavController(fragment).navigate(R.id.wifiSecurityFragment)
                    }
                }
                else
                {
                    NavHostFragment.findNavController(fragment).navigateUp()
                    NavHostFragment.findNavController(fragment).navigate(R.id.wifiSecurityFragment)
                }
            }
        }
    }
}
