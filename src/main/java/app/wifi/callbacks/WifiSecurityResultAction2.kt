/*
 * Runnable steps of the Wi-Fi security result screen: closing the dialog and showing an
 * interstitial, or leaving the screen according to the fragment's pendingAction.
 */
package app.wifi.callbacks

import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiSecurityResultFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Each mode picks one step of the result screen. Modes 0 and 2 run the same code, as do modes 1
 * and 3, but 2 and 3 (posted a second later) only while the fragment is attached.
 */
class WifiSecurityResultAction2(private val fragment: WifiSecurityResultFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The dialog is closed before the interstitial is shown, so the two are never on
                // screen together.
                fragment.dialog?.dismiss()
                fragment.showFirstClickInterstitial()
            }
            1 -> {
                fragment.dialog?.dismiss()
                fragment.showCounterInterstitial()
            }
            2 -> if (fragment.isAdded) {
                fragment.dialog?.dismiss()
                fragment.showFirstClickInterstitial()
            }
            3 -> if (fragment.isAdded) {
                fragment.dialog?.dismiss()
                fragment.showCounterInterstitial()
            }
            else -> {
                // Navigation runs only while the fragment is attached, and a pendingAction other
                // than "back" or "testagain" does nothing.
                if (fragment.isAdded) {
                    when (fragment.pendingAction) {
                        "back" -> {
                            NavHostFragment.findNavController(fragment).popBackStack()
                        }
                        "testagain" -> {
                            // The result screen is popped first, and then the security screen is
                            // opened in its place rather than stacked on top of it.
                            NavHostFragment.findNavController(fragment).popBackStack()
                            NavHostFragment.findNavController(fragment).navigate(R.id.wifiSecurityFragment)
                        }
                    }
                }
            }
        }
    }
}
