/*
 * Handles a value-carrying event for the available-networks screen. Kind 0 treats the argument as
 * the Wi-Fi enabled state. When it is true, a scan starts and the bottomLeftCornerSize layout is
 * shown while topRightCornerSize is hidden, and when it is false the two are swapped. Any other
 * kind ignores the argument and posts a DispatchRunnable to the UI thread.
 */
package app.wifi.callbacks

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.DispatchRunnable
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AvailableWifiFragment

// kind 0 toggles the layouts for the wifi state, otherwise refreshes on the UI thread
class WifiVisibilityCallback(
    private val fragment: AvailableWifiFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                // A null or non-Boolean argument throws at this cast.
                val enabled = any as Boolean
                if (enabled) {
                    fragment.startWifiScan()
                    val binding = fragment.viewBinding
                    val bottomLeft = binding?.bottomLeftCornerSize as ConstraintLayout?
                    bottomLeft?.visibility = View.VISIBLE
                    val binding2 = fragment.viewBinding
                    val topRight = binding2?.topRightCornerSize as ConstraintLayout?
                    topRight?.visibility = View.GONE
                } else {
                    val binding3 = fragment.viewBinding
                    val bottomLeft2 = binding3?.bottomLeftCornerSize as ConstraintLayout?
                    bottomLeft2?.visibility = View.GONE
                    val binding4 = fragment.viewBinding
                    val topRight2 = binding4?.topRightCornerSize as ConstraintLayout?
                    topRight2?.visibility = View.VISIBLE
                }
            }
            else -> {
                // The isAdded check keeps requireActivity from throwing while the fragment is
                // detached. The catch also covers a detach that happens between the check and the
                // call.
                if (fragment.isAdded) {
                    try {
                        fragment.requireActivity().runOnUiThread(DispatchRunnable(fragment, 11))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
