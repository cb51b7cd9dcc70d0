/*
 * Runs after the one-second delay that PasswordsNavigation posts while its loading dialog is
 * shown. Modes 0 and 2 dismiss the dialog and show the first-click interstitial, and modes 1 and 3
 * dismiss it and show the counter interstitial.
 */
package app.wifi.callbacks

import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordsFragment
import androidx.navigation.fragment.NavHostFragment

class PasswordsDelayedNavigation(val fragment: PasswordsFragment, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                fragment.loadingDialog?.dismiss()
                fragment.showFirstClickInterstitial()
            }
            1 -> {
                fragment.loadingDialog?.dismiss()
                fragment.showCounterInterstitial()
            }
            2 -> {
                fragment.loadingDialog?.dismiss()
                fragment.showFirstClickInterstitial()
            }
            3 -> {
                fragment.loadingDialog?.dismiss()
                fragment.showCounterInterstitial()
            }
            else -> {
                // Any other mode goes to the screen named by adKey, which PasswordsNavigation sets
                // to "passgen" or "wifi" before posting; any other key leads nowhere. The pop
                // keeps an existing entry for the target, removes what lies above it, and then
                // navigates.
                if (fragment.adKey == "passgen") {
                    NavHostFragment.findNavController(fragment).popBackStack(R.id.passwordGeneratorFragment, false)
                    NavHostFragment.findNavController(fragment).navigate(R.id.passwordGeneratorFragment)
                } else if (fragment.adKey == "wifi") {
                    NavHostFragment.findNavController(fragment).popBackStack(R.id.wifiQRShareFragment, false)
                    NavHostFragment.findNavController(fragment).navigate(R.id.wifiQRShareFragment)
                }
            }
        }
    }
}
