/*
 * Runs the step posted one second after a tap, chosen by action: 0 and 3 dismiss the loading
 * dialog and show the first-click interstitial, 2 carries out the fragment's pendingAction, and
 * any other value, such as the 4 posted by CalculateVideoAction, dismisses the dialog and shows
 * the counter interstitial.
 */
package app.wifi.callbacks

import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CalculateVideoFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoStreamingFragment
import androidx.navigation.fragment.NavHostFragment

class CalculateVideoDelayedTask(val fragment: CalculateVideoFragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // The safe call skips dismissal when no dialog is held.
                fragment.loadingDialog?.dismiss()
                fragment.showFirstClickInterstitial()
            }
            2 -> {
                // Action 2 acts only while the fragment is attached, because NavHostFragment needs it.
                // Any pendingAction other than the two below does nothing.
                if (fragment.isAdded) {
                    when (fragment.pendingAction) {
                        "testagain" -> {
                            // This matches the direct navigation in CalculateVideoAction, so both
                            // routes leave the same path in VideoStreamingFragment before it
                            // opens.
                            VideoStreamingFragment.sourceType = "path"
                            VideoStreamingFragment.videoPath = CalculateVideoFragment.videoPath
                            NavHostFragment.findNavController(fragment).navigateUp()
                            NavHostFragment.findNavController(fragment).navigate(R.id.videoStreamingFragment)
                        }
                        "back" -> {
                            // "back" only pops this screen and opens nothing.
                            NavHostFragment.findNavController(fragment).navigateUp()
                        }
                    }
                }
            }
            3 -> {
                fragment.loadingDialog?.dismiss()
                fragment.showFirstClickInterstitial()
            }
            else -> {
                fragment.loadingDialog?.dismiss()
                fragment.showCounterInterstitial()
            }
        }
    }
}
