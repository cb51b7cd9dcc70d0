package app.wifi.callbacks

import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordsFragment
import androidx.navigation.fragment.NavHostFragment as NavHelper

/**
 * Modes 0 and 2 show the first-click ad and modes 1 and 3 the counter ad. Any other value
 * navigates by adKey.
 */
class PasswordsDelayedNavigation(val fragment: PasswordsFragment, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // This closes the loading dialog that was shown before the 1000 ms delay.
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
                // An adKey other than "passgen" or "wifi" leaves the screen unchanged.
                if (fragment.adKey == "passgen") {
                    NavHelper.findNavController(fragment).popBackStack(R.id.passwordGeneratorFragment, false)
                    NavHelper.findNavController(fragment).navigate(R.id.passwordGeneratorFragment)
                } else if (fragment.adKey == "wifi") {
                    NavHelper.findNavController(fragment).popBackStack(R.id.wifiQRShareFragment, false)
                    NavHelper.findNavController(fragment).navigate(R.id.wifiQRShareFragment)
                }
            }
        }
    }
}
