/*
 * Handles taps on the Wi-Fi detail screen. Type 0 opens the who-is-connected screen, and every
 * other type logs an event and opens the speed test without any ad check. The who-is-connected
 * path first needs a Wi-Fi connection, then tries the first-click interstitial, then the counter
 * interstitial, and otherwise navigates directly. When an ad path fires, it stores the pending
 * destination in navigationAction, shows a loading dialog and posts
 * ViewWifiDetailNavigationRunnable one second later, leaving navigation to that runnable. Counter
 * state lives in AdCounters and is shared with InterstitialAdRunnable.
 */
package app.wifi.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import counters.AdCounters
import app.ads.InterstitialAdProvider
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ViewWifiDetailFragment
import androidx.navigation.fragment.NavHostFragment

class WifiDetailClickAction(
    private val fragment: ViewWifiDetailFragment,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                val ctx = fragment.requireContext()
                val conManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = conManager.activeNetwork

                // The active network must report Wi-Fi transport without cellular transport. No
                // active network, or null capabilities, counts as not connected.
                val wifiConnected = if (network != null) {
                    val capabilities = conManager.getNetworkCapabilities(network)
                    capabilities != null &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                            !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                } else {
                    false
                }

                // Without Wi-Fi, the user gets a toast and nothing is logged or navigated.
                if (!wifiConnected) {
                    AppUtils.showToast(fragment.requireActivity(), fragment.getString(R.string.wifi_is_not_connected))
                    return
                }

                val ctx2 = fragment.requireContext()
                AppUtils.logEvent(ctx2, "ViewWifiDetails_to_Whoisconnected")

                InterstitialAdProvider(fragment.requireActivity())
                val adReady = InterstitialAdProvider.getAd() != null

                // This path needs a loaded ad, the firstClickInter config flag set to true (a null
                // config counts as off) and firstClickAllowed. While it applies, the counter path
                // below is never reached.
                if (adReady && (WifiController.getConfig()?.firstClickInter?.value == true) && AdCounters.firstClickAllowed) {
                    // The check is equality. With a configured value of 2, the taps at counter 0
                    // and 1 just increment and navigate, and the tap at 2 triggers the ad. Nothing
                    // shown here sets firstClickAllowed back to true.
                    if (AdCounters.firstClickCounter == WifiController.getFirstClickCounter()) {
                        AdCounters.firstClickAllowed = false
                        fragment.navigationAction = "whoisconnected"
                        fragment.showLoadingDialog()
                        // The no-argument Handler posts to the current thread's looper. Runnable
                        // code 2 marks this as the first-click case and code 3 the counter case.
                        Handler().postDelayed(
                            ViewWifiDetailNavigationRunnable(fragment, 2),
                            1000L
                        )
                        return
                    }

                    AdCounters.firstClickCounter++
                    NavHostFragment.findNavController(fragment).navigate(R.id.whoisConnectedFragment)
                    return
                }

                InterstitialAdProvider(fragment.requireActivity())
                if (InterstitialAdProvider.getAd() != null && (WifiController.getConfig()?.counterInter?.value == true)) {
                    // The check uses >=, so it also fires when the counter has gone past the
                    // limit. The counter is not reset here. InterstitialAdRunnable sets it back to
                    // 1 once an ad is shown.
                    if (AdCounters.counter >= WifiController.getInterstitialCount()) {
                        fragment.navigationAction = "whoisconnected"
                        fragment.showLoadingDialog()
                        Handler().postDelayed(
                            ViewWifiDetailNavigationRunnable(fragment, 3),
                            1000L
                        )
                        return
                    }

                    // Each plain navigation on this path raises the counter by one before the
                    // screen changes.
                    AdCounters.counter++
                    val refresher = InterstitialAdProvider(fragment.requireContext())
                    refresher.refreshAds(false)

                    NavHostFragment.findNavController(fragment).navigate(R.id.whoisConnectedFragment)
                    return
                }

                // This is reached when no ad is cached or both config flags are off, and it
                // navigates with no counter change.
                NavHostFragment.findNavController(fragment).navigate(R.id.whoisConnectedFragment)
            }
            else -> {
                val ctx3 = fragment.requireContext()
                AppUtils.logEvent(ctx3, "ViewWifiDetails_to_SpeedTest")
                NavHostFragment.findNavController(fragment).navigate(R.id.checkSpeedTestFragment)
            }
        }
    }
}
