/*
 * Runs one of several WhoisConnectedFragment actions, chosen by actionId, when invoked as a
 * no-argument function, and invoke always returns Unit. The low ids handle back navigation and the
 * system WiFi settings screen. The two navigation actions log an analytics event, then pass
 * through the same two ad rules as the main pager listener and share AdCounters with it. These are
 * a first-click rule and a running interstitial counter, and either one can delay the move to
 * changeFragment behind a loading dialog. The remaining ids switch the device list between the
 * all, online and offline lists held on the fragment class.
 */
package app.wifi.callbacks

import android.os.Handler
import android.view.View
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WhoisConnectedFragment
import app.ads.InterstitialAdProvider
import app.purchase.AppUtils
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment

// actionId selects the handler: 3 and 4 navigate behind the ad checks, 5 and above filter the device list
class WhoisConnectedAction(val fragment: WhoisConnectedFragment, val actionId: Int) : () -> Any? {

    override fun invoke(): Any? {

        when (actionId) {

            0 -> {

                fragment.handleBackPress()
            }

            // Dismisses the ad dialog first, then goes back only while the fragment is still added
            // to its activity.
            1 -> {

                fragment.adDialog?.dismiss()

                if (fragment.isAdded) {
                    fragment.handleBackPress()
                }

            }

            2 -> {

                AppUtils.openWifiSettings(fragment.requireActivity())

            }

            3 -> {

                // The event is logged on every tap, before any ad decision is made.
                AppUtils.logEvent(fragment.requireContext(), "Whoisconnected_to_PingTest")

                val inter = InterstitialAdProvider(fragment.requireActivity())

                if (inter.getAd() != null) {

                    val config = WifiController.getConfig()

                    // First-click rule: it needs a loaded ad, the remote firstClickInter flag and
                    // firstClickEnabled; otherwise control moves on to the counter rule.
                    if (config?.firstClickInter?.value == true && AdCounters.firstClickEnabled) {

                        // Exact equality only. With a threshold of 1 and a count of 0, the first
                        // tap increments the count to 1 and navigates at once without trying the
                        // counter rule. The second tap shows the loading dialog and disables the
                        // rule.
                        if (AdCounters.firstClickCount == WifiController.getFirstClickCounter()) {

                            AdCounters.firstClickEnabled = false

                            // lastAction records the chosen destination before the delayed
                            // changeFragment call, which runs one second later on the calling
                            // thread's Looper.
                            fragment.lastAction = "pingtest"

                            fragment.showLoadingDialog()

                            Handler().postDelayed({

                                fragment.changeFragment()

                            }, 1000)

                            return Unit
                        } else {

                            // Below the threshold, the tap is counted, the scanner timeout is
                            // zeroed and the screen is left directly.
                            AdCounters.firstClickCount++

                            fragment.lanScanner?.timeout = 0

                            // Popping whoisConnectedFragment inclusively before navigating removes
                            // this screen from the back stack, so the new screen takes its place
                            // instead of stacking on top of it.
                            NavHostFragment.findNavController(fragment).popBackStack(R.id.whoisConnectedFragment, true)

                            NavHostFragment.findNavController(fragment).navigate(R.id.pingTestFragment)

                            return Unit

                        }

                    }

                }

                val inter2 = InterstitialAdProvider(fragment.requireActivity())

                if (inter2.getAd() != null) {

                    val config = WifiController.getConfig()

                    if (config?.counterInter?.value == true) {

                        // Counter rule: at or above getInterstitialCount() the ad path is taken;
                        // below it the count grows by one and fresh ads are requested. Example:
                        // with a threshold of 3, a count of 2 increments to 3 and navigates, so
                        // the next tap takes the ad path. Nothing here resets the count.
                        if (AdCounters.interstitialCount >= WifiController.getInterstitialCount()) {

                            fragment.lastAction = "pingtest"

                            fragment.showLoadingDialog()

                            Handler().postDelayed({

                                fragment.changeFragment()

                            }, 1000)

                            return Unit


                        } else {

                            AdCounters.interstitialCount++
                            InterstitialAdProvider(fragment.requireContext()).refreshAds(false)

                            fragment.lanScanner?.timeout = 0

                            NavHostFragment.findNavController(fragment).popBackStack(R.id.whoisConnectedFragment, true)

                            NavHostFragment.findNavController(fragment).navigate(R.id.pingTestFragment)

                            return Unit

                        }
                    }

                }

                // Reached when no ad is loaded or neither ad rule applies: the code navigates with
                // no ad and leaves the counters untouched.
                fragment.lanScanner?.timeout = 0

                NavHostFragment.findNavController(fragment).popBackStack(R.id.whoisConnectedFragment, true)

                NavHostFragment.findNavController(fragment).navigate(R.id.pingTestFragment)

            }

            // Same flow as action 3, with its own event name and lastAction value, ending at
            // signalStrengthFragment.
            4 -> {

                AppUtils.logEvent(fragment.requireContext(), "Whoisconnected_to_SignalStrength")

                val inter = InterstitialAdProvider(fragment.requireActivity())

                if (inter.getAd() != null) {

                    val config = WifiController.getConfig()

                    if (config?.firstClickInter?.value == true && AdCounters.firstClickEnabled) {

                        if (AdCounters.firstClickCount == WifiController.getFirstClickCounter()) {

                            AdCounters.firstClickEnabled = false

                            fragment.lastAction = "signalstrength"

                            fragment.showLoadingDialog()

                            Handler().postDelayed({

                                fragment.changeFragment()

                            }, 1000)

                            return Unit
                        } else {

                            AdCounters.firstClickCount++

                            fragment.lanScanner?.timeout = 0

                            NavHostFragment.findNavController(fragment).popBackStack(R.id.whoisConnectedFragment, true)

                            NavHostFragment.findNavController(fragment).navigate(R.id.signalStrengthFragment)

                            return Unit

                        }

                    }

                }

                val inter2 = InterstitialAdProvider(fragment.requireActivity())

                if (inter2.getAd() != null) {

                    val config = WifiController.getConfig()

                    if (config?.counterInter?.value == true) {

                        if (AdCounters.interstitialCount >= WifiController.getInterstitialCount()) {

                            fragment.lastAction = "signalstrength"

                            fragment.showLoadingDialog()

                            Handler().postDelayed({

                                fragment.changeFragment()

                            }, 1000)

                            return Unit


                        } else {

                            AdCounters.interstitialCount++
                            InterstitialAdProvider(fragment.requireContext()).refreshAds(false)

                            fragment.lanScanner?.timeout = 0

                            NavHostFragment.findNavController(fragment).popBackStack(R.id.whoisConnectedFragment, true)

                            NavHostFragment.findNavController(fragment).navigate(R.id.signalStrengthFragment)

                            return Unit

                        }
                    }

                }

                fragment.lanScanner?.timeout = 0

                NavHostFragment.findNavController(fragment).popBackStack(R.id.whoisConnectedFragment, true)

                NavHostFragment.findNavController(fragment).navigate(R.id.signalStrengthFragment)

            }

            5 -> {

                // List switching happens only while isLoading is true; otherwise the tap changes
                // nothing.
                if (fragment.isLoading) {

                    // Tab colors change even when the list is empty. The list, loading and empty
                    // views are touched only when the chosen list has entries, so an empty list
                    // leaves whichever view was showing.
                    fragment.applyThemeColors(fragment.binding?.allTab, fragment.binding?.allTabText)

                    if (WhoisConnectedFragment.allDevicesList.size > 0) {

                        // The list is a class-level collection on WhoisConnectedFragment, shared
                        // by every instance, and it is passed with a tag naming the filter.
                        fragment.deviceAdapter?.updateItems(WhoisConnectedFragment.allDevicesList, fragment.requireContext(), "all")
                        fragment.binding?.loadingView?.visibility = View.GONE
                        fragment.binding?.emptyView?.visibility = View.GONE
                        fragment.binding?.deviceList?.visibility = View.VISIBLE
                        // notifyDataSetChanged redraws every row after updateItems.
                        fragment.deviceAdapter?.notifyDataSetChanged()
                    }

                }
            }

            6 -> {

                if (fragment.isLoading) {
                    fragment.applyThemeColors(fragment.binding?.onlineTab, fragment.binding?.onlineTabText)

                    if (WhoisConnectedFragment.onlineDevicesList.size > 0) {
                        fragment.deviceAdapter?.updateItems(WhoisConnectedFragment.onlineDevicesList, fragment.requireContext(), "online")
                        fragment.binding?.loadingView?.visibility = View.GONE
                        fragment.binding?.emptyView?.visibility = View.GONE
                        fragment.binding?.deviceList?.visibility = View.VISIBLE
                        fragment.deviceAdapter?.notifyDataSetChanged()
                    }
                }
            }

            else -> {

                // Every id not matched above, including 7 and any negative id, selects the offline
                // list.
                if (fragment.isLoading) {


                    fragment.applyThemeColors(fragment.binding?.offlineTab, fragment.binding?.offlineTabText)

                    if (WhoisConnectedFragment.offlineDevicesList.size > 0) {

                        fragment.deviceAdapter?.updateItems(WhoisConnectedFragment.offlineDevicesList, fragment.requireContext(), "offline")
                        fragment.binding?.loadingView?.visibility = View.GONE
                        fragment.binding?.emptyView?.visibility = View.GONE
                        fragment.binding?.deviceList?.visibility = View.VISIBLE
                        fragment.deviceAdapter?.notifyDataSetChanged()
                    }

                }

            }

        }

        // Branches that fall through return Unit here; the early returns above return the same
        // value.
        return Unit

    }

}
