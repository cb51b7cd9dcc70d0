package app.wifi.callbacks

import androidx.navigation.fragment.NavHostFragment
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoQualityTestFragment

/**
 * Type 0 shows the first-click interstitial and 1 the counter interstitial; any other value is the
 * deferred step: "back" pops this screen, otherwise the streaming run starts.
 */
class VideoQualityDismissRunnable(
    private val fragment: VideoQualityTestFragment,
    private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                fragment.loadingDialog.dismiss()
                fragment.showFirstClickInterstitial()
            }

            1 -> {
                fragment.loadingDialog.dismiss()
                fragment.showCounterInterstitial()
            }

            else -> {
                if (fragment.isAdded) {
                    if (fragment.pendingAction == "back") {
                        NavHostFragment.findNavController(fragment).popBackStack()
                    } else {
                        NavHostFragment.findNavController(fragment).navigate(R.id.videoStreamingFragment)
                    }
                }
            }
        }
    }
}
