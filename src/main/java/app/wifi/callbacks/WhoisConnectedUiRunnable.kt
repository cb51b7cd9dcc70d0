/*
 * Dispatches on an action code for WhoisConnectedFragment. Codes 0, 1 and 4 dismiss the loading
 * dialog and show the first-click interstitial. Codes 2, 5 and 6 dismiss it and show the counter
 * interstitial. Code 3 carries out the navigation stored in the fragment's lastAction. Every other
 * code fills the result screen from the fragment's static collections cachedItems, pendingItems
 * and deviceList. Binding access goes through safe calls, so a null binding skips those view
 * updates, but requireContext still needs the fragment to be attached.
 */
package app.wifi.callbacks

import android.view.View
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WhoisConnectedFragment
import androidx.navigation.fragment.NavHostFragment

class WhoisConnectedUiRunnable(
    private val fragment: WhoisConnectedFragment,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0, 1 -> {
                fragment.loadingDialog?.dismiss()
                fragment.showFirstClickInterstitial()
            }
            2 -> {
                fragment.loadingDialog?.dismiss()
                fragment.showCounterInterstitial()
            }
            3 -> {
                // If the fragment is no longer added, the pending navigation is dropped silently.
                if (fragment.isAdded()) {
                    val action = fragment.lastAction
                    // The hash picks a branch and an exact string comparison then confirms it.
                    // Only "back", "pingtest" and "signalstrength" act, and any other string,
                    // including one with a matching hash, does nothing.
                    when (action.hashCode()) {
                        3015911 -> {
                            if (action == "back") {
                                // Every navigating branch zeroes the scanner timeout before it
                                // leaves. A null lanScanner skips that step.
                                fragment.lanScanner?.timeout = 0
                                fragment.navigateBack()
                            }
                        }
                        -427246332 -> {
                            if (action == "pingtest") {
                                fragment.lanScanner?.timeout = 0
                                // Popping whoisConnectedFragment inclusively takes this screen off
                                // the back stack, so Back from the ping test does not come back
                                // here.
                                NavHostFragment.findNavController(fragment).popBackStack(R.id.whoisConnectedFragment, true)
                                NavHostFragment.findNavController(fragment).navigate(R.id.pingTestFragment)
                            }
                        }
                        -459958551 -> {
                            if (action == "signalstrength") {
                                fragment.lanScanner?.timeout = 0
                                NavHostFragment.findNavController(fragment).popBackStack(R.id.whoisConnectedFragment, true)
                                NavHostFragment.findNavController(fragment).navigate(R.id.signalStrengthFragment)
                            }
                        }
                    }
                }
            }
            4 -> {
                fragment.loadingDialog?.dismiss()
                fragment.showFirstClickInterstitial()
            }
            5 -> {
                fragment.loadingDialog?.dismiss()
                fragment.showCounterInterstitial()
            }
            6 -> {
                fragment.loadingDialog?.dismiss()
                fragment.showCounterInterstitial()
            }
            else -> {
                // This is the results view: the count texts are shown and the empty, loading,
                // secondary and footer layouts are hidden.
                fragment.binding?.textConnectedCount?.setVisibility(View.VISIBLE)
                fragment.binding?.layoutEmpty?.setVisibility(View.GONE)
                fragment.binding?.textListCount?.setVisibility(View.VISIBLE)
                fragment.binding?.layoutLoading?.setVisibility(View.GONE)
                fragment.binding?.textDeviceCount?.setVisibility(View.VISIBLE)
                fragment.binding?.layoutEmptyState?.setVisibility(View.GONE)
                // Each of the three counts comes from a different static collection, so they can
                // differ.
                fragment.binding?.textConnectedCount?.text = WhoisConnectedFragment.cachedItems.size.toString()
                fragment.binding?.textListCount?.text = WhoisConnectedFragment.pendingItems.size.toString()
                fragment.binding?.textDeviceCount?.text = WhoisConnectedFragment.deviceList.size.toString()
                // The header counts pendingItems, not cachedItems. Four pending items give
                // "Connected devices (4)".
                fragment.binding?.textHeader?.text = "Connected devices (${WhoisConnectedFragment.pendingItems.size})"
                fragment.binding?.layoutSecondary?.setVisibility(View.GONE)
                fragment.binding?.layoutFooter?.setVisibility(View.GONE)
                fragment.adDialog?.dismiss()
                // The skeleton is hidden and the warning layout shown only when helper is set.
                // Otherwise both keep their current visibility.
                if (fragment.helper != null) {
                    fragment.binding?.skeletonLayout?.c()
                    fragment.binding?.skeletonLayout?.setVisibility(View.GONE)
                    fragment.binding?.layoutWarning?.setVisibility(View.VISIBLE)
                }
                fragment.binding?.layoutTitle?.setVisibility(View.VISIBLE)
                fragment.loading = true
                val binding = fragment.binding
                fragment.applyThemeColors(binding?.cardView, binding?.statusText)
                // The adapter is always given cachedItems with the "all" filter, no matter which
                // list the header counted.
                fragment.deviceAdapter?.updateItems(WhoisConnectedFragment.cachedItems, fragment.requireContext(), "all")
            }
        }
    }
}
