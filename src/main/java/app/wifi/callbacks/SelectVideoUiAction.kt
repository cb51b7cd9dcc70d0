/*
 * Runnable steps of the select-video screen. They close the loading dialog and start an
 * interstitial, switch between the video list and the empty state, or navigate once the ad flow
 * ends. The video list steps read the fragment's videoList, and the navigation step reads source
 * and selectedType, so those must be set before posting.
 */
package app.wifi.callbacks

import android.view.View
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CalculateVideoFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SelectVideoFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * UI updates and navigation of the select video screen.
 * @param mode selects which action runs.
 */
class SelectVideoUiAction(private val fragment: SelectVideoFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Modes 0 and 4 run the same code, as do modes 1 and 5, and each closes the dialog
                // before loading its interstitial.
                fragment.loadingDialog?.dismiss()
                fragment.loadFirstClickInterstitial()
            }
            1 -> {
                fragment.loadingDialog?.dismiss()
                fragment.loadCounterInterstitial()
            }
            2 -> {
                // Mode 2 hides the progress layout and the empty-state views, then shows the list.
                fragment.binding?.progressLayout?.visibility = View.GONE
                fragment.binding?.lottieView?.visibility = View.GONE
                fragment.binding?.titleView?.visibility = View.GONE
                fragment.binding?.subtitleView?.visibility = View.GONE
                fragment.binding?.listView?.visibility = View.VISIBLE
                // The adapter's items, context and status are set only when the adapter exists,
                // with the fragment passed as status.
                fragment.adapter?.let { videoAdapter ->
                    videoAdapter.items = fragment.videoList
                    videoAdapter.context = fragment.requireContext()
                    videoAdapter.status = fragment
                }
                // Called after the items are replaced, so the whole list is redrawn.
                fragment.adapter?.notifyDataSetChanged()
            }
            3 -> {
                // Mode 3 is the empty state: it hides progress and list and shows the animation
                // and texts.
                fragment.binding?.progressLayout?.visibility = View.GONE
                fragment.binding?.listView?.visibility = View.GONE
                fragment.binding?.lottieView?.visibility = View.VISIBLE
                fragment.binding?.titleView?.visibility = View.VISIBLE
                fragment.binding?.subtitleView?.visibility = View.VISIBLE
            }
            4 -> {
                fragment.loadingDialog?.dismiss()
                fragment.loadFirstClickInterstitial()
            }
            5 -> {
                fragment.loadingDialog?.dismiss()
                fragment.loadCounterInterstitial()
            }
            else -> {
                // The isAdded guard keeps the nav controller lookup from running on a detached
                // fragment.
                if (fragment.isAdded) {
                    // "back" pops, while "video" copies selectedType into the static videoPath
                    // before navigating, so the destination can read it. Any other source value
                    // does nothing.
                    when (fragment.source) {
                        "back" -> NavHostFragment.findNavController(fragment).popBackStack()
                        "video" -> {
                            CalculateVideoFragment.videoPath = fragment.selectedType
                            NavHostFragment.findNavController(fragment).navigate(R.id.calculateVideoFragment)
                        }
                    }
                }
            }
        }
    }
}
