/*
 * Turns an integer code into the action for a choice on the exit fragment: opening another screen,
 * sharing an install message, closing the app's task or going back. An instance is built with the
 * fragment and the code, then called with no arguments, so it fits anywhere a () -> Unit callback
 * is expected. Every branch reads the fragment only when called, so it must still be attached
 * then, since requireContext and requireActivity throw otherwise.
 */
package app.wifi.callbacks

import android.content.Intent
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ExitFragment

class ExitActions(
    private val fragment: ExitFragment,
    private val type: Int,
) : () -> Unit {
    /**
     * Codes 4 to 8 and any unmatched code clear isSharing before leaving, code 3 sets it, and 0, 1
     * and 2 leave it as it was.
     */
    override fun invoke() {
        when (type) {
            4 -> {
                fragment.isSharing = false
                // Only codes 4, 5 and 6 record an event before navigating, while 7 and 8 navigate
                // without one.
                AppUtils.logEvent(fragment.requireContext(), "Exit_to_PasswordManager")
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.passwordManagerFragment)
            }

            5 -> {
                fragment.isSharing = false
                AppUtils.logEvent(fragment.requireContext(), "Exit_to_Whoisconnected")
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.whoisConnectedFragment)
            }

            6 -> {
                fragment.isSharing = false
                AppUtils.logEvent(fragment.requireContext(), "Exit_to_CheckSpeed")
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.checkSpeedTestFragment)
            }

            7 -> {
                fragment.isSharing = false
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.passwordGeneratorFragment)
            }

            8 -> {
                fragment.isSharing = false
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.wifihotspotFragment)
            }

            3 -> {
                fragment.isSharing = true
                // No target app is named in the intent, so the system decides which app receives
                // the text, and isSharing is already true while that app is in front.
                try {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Install this App!: https://play.google.com/store/apps/details?id=com.app.wifispotsmater.wifimaps.masterwifi"
                    )
                    sendIntent.type = "text/plain"
                    fragment.startActivity(sendIntent)
                } catch (e: Exception) {
                    // startActivity throws ActivityNotFoundException when no app handles the
                    // intent, and that is only printed here, so nothing opens and isSharing stays
                    // true.
                    e.printStackTrace()
                }
            }

            2 -> {
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity, so this closes the whole stack, not one screen.
                fragment.requireActivity().finishAffinity()
            }

            // Codes 0 and 1 behave the same and go back to the previous destination.
            0 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }

            1 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }

            else -> {
                // Reached by any code outside 0 to 8, negatives included, so code 9 opens the
                // passwords screen only when WifiController allows it and otherwise shows a toast
                // and stays.
                fragment.isSharing = false
                if (WifiController.isShowWifiPasswords()) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.wifiPasswordsFragment)
                } else {
                    AppUtils.showToast(fragment.requireActivity(), "Coming Soon")
                }
            }
        }
    }
}
