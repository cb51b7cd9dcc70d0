/*
 * Runs the delayed work for the video upload result screen, and mode picks the action. Mode 0
 * navigates by pendingAction. Modes 1 and 3 dismiss the loading dialog and show the first-click
 * interstitial, while mode 2 and any other mode dismiss it and show the counter interstitial.
 */
package app.wifi.callbacks

import androidx.navigation.fragment.NavHostFragment
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoUploadResultFragment

class VideoUploadResultRunnable(
    val f: VideoUploadResultFragment,
    val mode: Int
) : Runnable {

    override fun run() {
        when(mode){
            0 ->{
                // When the fragment is no longer added, nothing happens. "ping" opens the ping
                // test, "back" navigates up, and any other value does nothing.
                if (f.isAdded) {
                    if (f.pendingAction == "ping") {
                        NavHostFragment.findNavController(f).navigate(R.id.pingTestFragment)
                    } else if (f.pendingAction == "back") {
                        NavHostFragment.findNavController(f).navigateUp()
                    }
                }
            }
            1 -> {
                f.loadingDialog?.dismiss()
                f.showFirstClickInterstitial()
            }
            2 -> {
                f.loadingDialog?.dismiss()
                f.showCounterInterstitial()
            }
            3 -> {
                f.loadingDialog?.dismiss()
                f.showFirstClickInterstitial()
            }
            else -> {
                f.loadingDialog?.dismiss()
                f.showCounterInterstitial()
            }
        }

    }
}
