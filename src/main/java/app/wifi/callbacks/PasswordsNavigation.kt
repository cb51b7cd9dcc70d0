/*
 * Routes taps on the passwords screen to the password manager (mode 0), the password generator
 * (mode 1) or the Wi-Fi QR share screen (any other mode), logging an analytics event first. The
 * generator and QR routes may show an interstitial before navigating. When an ad is loaded, a
 * first-click rule is tried first and then a counter rule, and both read and change the shared
 * AdCounters values. When an ad is due, the fragment stores its adKey, shows a loading dialog and
 * posts PasswordsDelayedNavigation, which shows the ad one second later. Otherwise navigation
 * happens at once.
 */
package app.wifi.callbacks

import android.os.Handler
import app.ads.InterstitialAdProvider
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordsFragment
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment

class PasswordsNavigation(val fragment: PasswordsFragment, val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                AppUtils.logEvent(fragment.requireContext(), "Passwords_to_PasswordManager")
                // popBackStack with inclusive false removes the entries above an existing
                // passwordManagerFragment and keeps that entry. If the fragment is not on the
                // stack, nothing is popped, and navigate then opens it.
                NavHostFragment.findNavController(fragment).popBackStack(R.id.passwordManagerFragment, false)
                NavHostFragment.findNavController(fragment).navigate(R.id.passwordManagerFragment)
            }
            1 -> {
                AppUtils.logEvent(fragment.requireContext(), "Passwords_to_PasswordGenerator")
                InterstitialAdProvider(fragment.requireActivity())
                // With no ad loaded, both rules are skipped and the final else navigates directly.
                if (InterstitialAdProvider.getAd() != null)
                {
                    // first-click interstitial is shown once, when its click counter reaches the configured value
                    WifiController.getConfig()?.firstClickInter?.let {
                        // The return statements below sit inside the inline let lambda, so they
                        // leave invoke and stop the counter rule from running on this tap.
                        if (it.value && AdCounters.firstClickAllowed)
                        {
                            // Example: with getFirstClickCounter() at 2 and firstClickCounter at
                            // 0, the first two taps raise the counter to 1 and 2 and navigate, and
                            // the third tap matches and shows the ad.
                            if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter())
                            {
                                // The flag is cleared before the ad shows, so later taps skip this
                                // rule for as long as it stays false.
                                AdCounters.firstClickAllowed = false
                                fragment.adKey = "passgen"
                                fragment.showLoadingDialog()
                                // Mode 0 dismisses the loading dialog and shows the first-click ad
                                // after 1000 ms.
                                Handler().postDelayed(PasswordsDelayedNavigation(fragment, 0), 1000)
                                return
                            }
                            // While the first-click rule is on but not yet due, each tap only
                            // counts and navigates and does not reach the counter rule.
                            AdCounters.firstClickCounter++
                            NavHostFragment.findNavController(fragment).popBackStack(R.id.passwordGeneratorFragment, false)
                            NavHostFragment.findNavController(fragment).navigate(R.id.passwordGeneratorFragment)
                            return
                        }
                    }
                }

                InterstitialAdProvider(fragment.requireActivity())
                if (InterstitialAdProvider.getAd() != null)
                {
                    val counterInter = WifiController.getConfig()?.counterInter
                    // A missing config, or a counterInter whose value is false, turns this rule
                    // off and falls through to plain navigation.
                    if (counterInter != null && counterInter.value)
                    {
                        // Example: with getInterstitialCount() at 3 and counter at 1, the next
                        // taps raise the counter to 2 and 3 and navigate, and the tap after that
                        // shows the ad.
                        if (AdCounters.counter >= WifiController.getInterstitialCount())
                        {
                            fragment.adKey = "passgen"
                            fragment.showLoadingDialog()
                            // Mode 1 shows the counter ad; counter is not raised on this path.
                            Handler().postDelayed(PasswordsDelayedNavigation(fragment, 1), 1000)
                        }
                        else
                        {
                            // Each tap in this branch raises the counter and calls
                            // refreshAds(false) before navigating.
                            AdCounters.counter++
                            InterstitialAdProvider(fragment.requireContext()).refreshAds(false)
                            NavHostFragment.findNavController(fragment).popBackStack(R.id.passwordGeneratorFragment, false)
                            NavHostFragment.findNavController(fragment).navigate(R.id.passwordGeneratorFragment)
                        }
                    }
                    else
                    {
                        NavHostFragment.findNavController(fragment).popBackStack(R.id.passwordGeneratorFragment, false)
                        NavHostFragment.findNavController(fragment).navigate(R.id.passwordGeneratorFragment)
                    }
                }
                else
                {
                    NavHostFragment.findNavController(fragment).popBackStack(R.id.passwordGeneratorFragment, false)
                    NavHostFragment.findNavController(fragment).navigate(R.id.passwordGeneratorFragment)
                }
            }
            else -> {
                // Follows the same flow as mode 1, but with the QR share screen, adKey "wifi" and
                // delayed modes 2 and 3.
                AppUtils.logEvent(fragment.requireContext(), "Passwords_to_WifiQrShare")
                InterstitialAdProvider(fragment.requireActivity())
                if (InterstitialAdProvider.getAd() != null)
                {
                    // first-click interstitial is shown once, when its click counter reaches the configured value
                    WifiController.getConfig()?.firstClickInter?.let {
                        if (it.value && AdCounters.firstClickAllowed)
                        {
                            if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter())
                            {
                                AdCounters.firstClickAllowed = false
                                fragment.adKey = "wifi"
                                fragment.showLoadingDialog()
                                Handler().postDelayed(PasswordsDelayedNavigation(fragment, 2), 1000)
                                return
                            }
                            AdCounters.firstClickCounter++
                            NavHostFragment.findNavController(fragment).popBackStack(R.id.wifiQRShareFragment, false)
                            NavHostFragment.findNavController(fragment).navigate(R.id.wifiQRShareFragment)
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
                        if (AdCounters.counter >= WifiController.getInterstitialCount())
                        {
                            fragment.adKey = "wifi"
                            fragment.showLoadingDialog()
                            Handler().postDelayed(PasswordsDelayedNavigation(fragment, 3), 1000)
                        }
                        else
                        {
                            AdCounters.counter++
                            InterstitialAdProvider(fragment.requireContext()).refreshAds(false)
                            NavHostFragment.findNavController(fragment).popBackStack(R.id.wifiQRShareFragment, false)
                            NavHostFragment.findNavController(fragment).navigate(R.id.wifiQRShareFragment)
                        }
                    }
                    else
                    {
                        NavHostFragment.findNavController(fragment).popBackStack(R.id.wifiQRShareFragment, false)
                        NavHostFragment.findNavController(fragment).navigate(R.id.wifiQRShareFragment)
                    }
                }
                else
                {
                    NavHostFragment.findNavController(fragment).popBackStack(R.id.wifiQRShareFragment, false)
                    NavHostFragment.findNavController(fragment).navigate(R.id.wifiQRShareFragment)
                }
            }
        }
    }
}
