/*
 * Handles taps on the home screen's feature tiles. The integer action picks a branch, and most
 * branches log an analytics event. The branch then either navigates straight to a destination or,
 * when an interstitial ad is loaded and the remote config enables it, sets a status text, shows a
 * loading dialog and posts a DelayedNavigation one second later. Two gates share global state in
 * AdCounters: a first-click gate that fires once, when firstClickCount equals
 * WifiController.firstClickCounter, and then disables itself, and a running counter compared with
 * WifiController.interstitialCount. Every branch reads the fragment through requireContext,
 * requireActivity or findNavController, so it must run while the fragment is attached.
 */
package app.wifi.callbacks

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.provider.Settings
import app.ads.InterstitialAdProvider
import counters.AdCounters
import androidx.navigation.fragment.NavHostFragment
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFirstActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.HomeFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoQualityTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WhoisConnectedFragment

/**
 * Because it is a () -> Unit, an instance can be handed to any listener that takes a plain
 * function. fragment supplies navigation, dialogs and toasts, and action selects one branch of the
 * when below.
 */
class HomeClickAction(
    @JvmField val fragment: HomeFragment,
    @JvmField val action: Int
) : () -> Unit {

    /**
     * Dispatches on action values 0 to 7. Any other value falls to the else branch, which calls
     * requestLocationPermissions on the fragment.
     */
    override fun invoke() {
        val f = fragment
        // The delayed paths pass codes 0 to 11 to DelayedNavigation, and each code is used exactly
        // once. The first-click gate takes the even code of each pair (8, 2, 10, 0, 6, 4), and the
        // counter gate takes the odd code that follows it.
        when (action) {
            0 -> {
                AppUtils.logEvent(f.requireContext(), "Home_to_WifiDetails")
                // The provider is constructed before its static ad lookup
                if (run { InterstitialAdProvider(f.requireActivity()); InterstitialAdProvider.getAd() } != null &&
                    WifiController.config?.firstClickInter?.value == true &&
                    AdCounters.firstClickEnabled == true
                ) {
                    // Worked case: with firstClickCounter 2 and firstClickCount starting at 0, the
                    // first two taps raise the count to 1 and then 2 and navigate directly. The
                    // third tap finds them equal and takes the ad path.
                    if (AdCounters.firstClickCount == WifiController.firstClickCounter) {
                        // Clearing the flag makes this first gate false on every later tap. From
                        // then on only the counter gate below can lead to the delayed path.
                        AdCounters.firstClickEnabled = false
                        // statusText is written before showLoadingDialog is called. Each branch
                        // uses one text for both of its gates, while the DelayedNavigation code
                        // differs.
                        f.statusText = "viewwifidetails"
                        f.showLoadingDialog()
                        // Handler() with no arguments binds to the calling thread's Looper. The
                        // DelayedNavigation runs 1000 ms later, after the loading dialog is up.
                        Handler().postDelayed(DelayedNavigation(f, 8), 1000)
                    } else {
                        AdCounters.firstClickCount++
                        NavHostFragment.findNavController(f).popBackStack(R.id.homeFragment2, false)
                        // The popBackStack just above runs with inclusive false, which removes any
                        // screens stacked over homeFragment2 but keeps it. The destination is
                        // therefore pushed directly on top of home.
                        NavHostFragment.findNavController(f).navigate(R.id.viewWifiDetailFragment)
                    }
                } else if (run { InterstitialAdProvider(f.requireActivity()); InterstitialAdProvider.getAd() } != null &&
                    WifiController.config?.counterInter?.value == true
                ) {
                    // The test uses >=, and this code never resets counter, so once counter
                    // reaches interstitialCount every later tap in this gate takes the delayed
                    // path. For example, with interstitialCount 3, taps at counter 0, 1 and 2
                    // navigate directly and raise it to 3, and the fourth tap shows the dialog.
                    if (AdCounters.counter >= WifiController.interstitialCount) {
                        f.statusText = "viewwifidetails"
                        f.showLoadingDialog()
                        Handler().postDelayed(DelayedNavigation(f, 9), 1000)
                    } else {
                        // Below the threshold, the counter is raised and refreshAds(false) is
                        // called on a newly built provider, and only then does the navigation
                        // happen.
                        AdCounters.counter++
                        InterstitialAdProvider(f.requireContext()).refreshAds(false)
                        NavHostFragment.findNavController(f).popBackStack(R.id.homeFragment2, false)
                        NavHostFragment.findNavController(f).navigate(R.id.viewWifiDetailFragment)
                    }
                } else {
                    // This is the fallback when no ad is loaded or neither config flag is on. It
                    // navigates without an ad and leaves both counters unchanged.
                    NavHostFragment.findNavController(f).popBackStack(R.id.homeFragment2, false)
                    NavHostFragment.findNavController(f).navigate(R.id.viewWifiDetailFragment)
                }
            }
            1 -> {
                val cm = f.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetwork is null when there is no active network. In that case caps stays
                // null and the check below fails.
                val active = cm.activeNetwork
                val caps = active?.let { cm.getNetworkCapabilities(it) }

                // The check requires a Wi-Fi transport and no cellular transport on the active
                // network. Any other state, including no network at all, shows the not-connected
                // toast instead.
                if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                    !caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                ) {
                    // The analytics event is logged only after the Wi-Fi check has passed, so taps
                    // while disconnected are not recorded.
                    AppUtils.logEvent(f.requireContext(), "Home_to_Whoisconnected")
                    if (run { InterstitialAdProvider(f.requireActivity()); InterstitialAdProvider.getAd() } != null &&
                        WifiController.config?.firstClickInter?.value == true &&
                        AdCounters.firstClickEnabled == true
                    ) {
                        if (AdCounters.firstClickCount == WifiController.firstClickCounter) {
                            AdCounters.firstClickEnabled = false
                            f.statusText = "whoisconnected"
                            f.showLoadingDialog()
                            Handler().postDelayed(DelayedNavigation(f, 2), 1000)
                        } else {
                            AdCounters.firstClickCount++
                            // Read only; the value is unused
                            WhoisConnectedFragment.pendingItems
                            // Unlike actions 0, 2, 3 and 4, this branch navigates without first
                            // popping back to homeFragment2. The new screen is therefore pushed on
                            // whatever back stack is current.
                            NavHostFragment.findNavController(f).navigate(R.id.whoisConnectedFragment)
                        }
                    } else if (run { InterstitialAdProvider(f.requireActivity()); InterstitialAdProvider.getAd() } != null &&
                        WifiController.config?.counterInter?.value == true
                    ) {
                        if (AdCounters.counter >= WifiController.interstitialCount) {
                            f.statusText = "whoisconnected"
                            f.showLoadingDialog()
                            Handler().postDelayed(DelayedNavigation(f, 3), 1000)
                        } else {
                            AdCounters.counter++
                            InterstitialAdProvider(f.requireContext()).refreshAds(false)
                            WhoisConnectedFragment.pendingItems
                            NavHostFragment.findNavController(f).navigate(R.id.whoisConnectedFragment)
                        }
                    } else {
                        WhoisConnectedFragment.pendingItems
                        NavHostFragment.findNavController(f).navigate(R.id.whoisConnectedFragment)
                    }
                } else {
                    AppUtils.showToast(f.requireActivity(), f.getString(R.string.wifi_is_not_connected))
                }
            }
            2 -> {
                AppUtils.logEvent(f.requireContext(), "Home_to_PasswordManager")
                if (run { InterstitialAdProvider(f.requireActivity()); InterstitialAdProvider.getAd() } != null &&
                    WifiController.config?.firstClickInter?.value == true &&
                    AdCounters.firstClickEnabled == true
                ) {
                    if (AdCounters.firstClickCount == WifiController.firstClickCounter) {
                        AdCounters.firstClickEnabled = false
                        f.statusText = "passwordmanager"
                        f.showLoadingDialog()
                        Handler().postDelayed(DelayedNavigation(f, 10), 1000)
                    } else {
                        AdCounters.firstClickCount++
                        NavHostFragment.findNavController(f).popBackStack(R.id.homeFragment2, false)
                        NavHostFragment.findNavController(f).navigate(R.id.passwordManagerFragment)
                    }
                } else if (run { InterstitialAdProvider(f.requireActivity()); InterstitialAdProvider.getAd() } != null &&
                    WifiController.config?.counterInter?.value == true
                ) {
                    if (AdCounters.counter >= WifiController.interstitialCount) {
                        f.statusText = "passwordmanager"
                        f.showLoadingDialog()
                        Handler().postDelayed(DelayedNavigation(f, 11), 1000)
                    } else {
                        AdCounters.counter++
                        InterstitialAdProvider(f.requireContext()).refreshAds(false)
                        NavHostFragment.findNavController(f).popBackStack(R.id.homeFragment2, false)
                        NavHostFragment.findNavController(f).navigate(R.id.passwordManagerFragment)
                    }
                } else {
                    NavHostFragment.findNavController(f).popBackStack(R.id.homeFragment2, false)
                    NavHostFragment.findNavController(f).navigate(R.id.passwordManagerFragment)
                }
            }
            3 -> {
                AppUtils.logEvent(f.requireContext(), "Home_to_WifiHotspot")
                if (run { InterstitialAdProvider(f.requireActivity()); InterstitialAdProvider.getAd() } != null &&
                    WifiController.config?.firstClickInter?.value == true &&
                    AdCounters.firstClickEnabled == true
                ) {
                    if (AdCounters.firstClickCount == WifiController.firstClickCounter) {
                        AdCounters.firstClickEnabled = false
                        f.statusText = "hotspot"
                        f.showLoadingDialog()
                        Handler().postDelayed(DelayedNavigation(f, 0), 1000)
                    } else {
                        AdCounters.firstClickCount++
                        NavHostFragment.findNavController(f).popBackStack(R.id.homeFragment2, false)
                        NavHostFragment.findNavController(f).navigate(R.id.wifihotspotFragment)
                    }
                } else if (run { InterstitialAdProvider(f.requireActivity()); InterstitialAdProvider.getAd() } != null &&
                    WifiController.config?.counterInter?.value == true
                ) {
                    if (AdCounters.counter >= WifiController.interstitialCount) {
                        f.statusText = "hotspot"
                        f.showLoadingDialog()
                        Handler().postDelayed(DelayedNavigation(f, 1), 1000)
                    } else {
                        AdCounters.counter++
                        InterstitialAdProvider(f.requireContext()).refreshAds(false)
                        NavHostFragment.findNavController(f).popBackStack(R.id.homeFragment2, false)
                        NavHostFragment.findNavController(f).navigate(R.id.wifihotspotFragment)
                    }
                } else {
                    NavHostFragment.findNavController(f).popBackStack(R.id.homeFragment2, false)
                    NavHostFragment.findNavController(f).navigate(R.id.wifihotspotFragment)
                }
            }
            4 -> {
                // When isShowWifiPasswords is false, the tile only shows a Coming Soon toast and
                // no ad gate is consulted. This branch logs no analytics event in either case.
                if (WifiController.isShowWifiPasswords) {
                    if (run { InterstitialAdProvider(f.requireActivity()); InterstitialAdProvider.getAd() } != null &&
                        WifiController.config?.firstClickInter?.value == true &&
                        AdCounters.firstClickEnabled == true
                    ) {
                        if (AdCounters.firstClickCount == WifiController.firstClickCounter) {
                            AdCounters.firstClickEnabled = false
                            f.statusText = "mpas"
                            f.showLoadingDialog()
                            Handler().postDelayed(DelayedNavigation(f, 6), 1000)
                        } else {
                            AdCounters.firstClickCount++
                            NavHostFragment.findNavController(f).popBackStack(R.id.homeFragment2, false)
                            NavHostFragment.findNavController(f).navigate(R.id.wifiPasswordsFragment)
                        }
                    } else if (run { InterstitialAdProvider(f.requireActivity()); InterstitialAdProvider.getAd() } != null &&
                        WifiController.config?.counterInter?.value == true
                    ) {
                        if (AdCounters.counter >= WifiController.interstitialCount) {
                            f.statusText = "mpas"
                            f.showLoadingDialog()
                            Handler().postDelayed(DelayedNavigation(f, 7), 1000)
                        } else {
                            // In this gate the provider's resetAds is called, where the other
                            // branches call refreshAds(false).
                            AdCounters.counter++
                            InterstitialAdProvider(f.requireContext()).resetAds()
                            NavHostFragment.findNavController(f).popBackStack(R.id.homeFragment2, false)
                            NavHostFragment.findNavController(f).navigate(R.id.wifiPasswordsFragment)
                        }
                    } else {
                        NavHostFragment.findNavController(f).popBackStack(R.id.homeFragment2, false)
                        NavHostFragment.findNavController(f).navigate(R.id.wifiPasswordsFragment)
                    }
                } else {
                    AppUtils.showToast(f.requireActivity(), "Coming Soon")
                }
            }
            5 -> {
                AppUtils.logEvent(f.requireContext(), "Home_to_WifiSecurity")
                // Until onboarding is done, the tap opens InAppFirstActivity instead of the
                // security screen. The source is passed through a static field, not an Intent
                // extra, and is assigned before the launch. No ad gate applies to this action.
                if (!SplashActivity.onboardingDone) {
                    InAppFirstActivity.source = "main"
                    f.startActivity(Intent(f.requireActivity(), InAppFirstActivity::class.java))
                } else {
                    NavHostFragment.findNavController(f).popBackStack(R.id.homeFragment2, false)
                    NavHostFragment.findNavController(f).navigate(R.id.wifiSecurityFragment)
                }
            }
            6 -> {
                // startActivity throws ActivityNotFoundException when no activity handles the
                // Wi-Fi settings action. The catch keeps the tap from crashing and only prints the
                // stack trace.
                try {
                    f.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {
                AppUtils.logEvent(f.requireContext(), "Home_to_VideoQuality")
                if (run { InterstitialAdProvider(f.requireActivity()); InterstitialAdProvider.getAd() } != null &&
                    WifiController.config?.firstClickInter?.value == true &&
                    AdCounters.firstClickEnabled == true
                ) {
                    if (AdCounters.firstClickCount == WifiController.firstClickCounter) {
                        AdCounters.firstClickEnabled = false
                        f.statusText = "video"
                        f.showLoadingDialog()
                        Handler().postDelayed(DelayedNavigation(f, 4), 1000)
                    } else {
                        // sourceType is reset to an empty string before every direct navigation in
                        // this branch. The two delayed paths above do not set it here.
                        AdCounters.firstClickCount++
                        VideoQualityTestFragment.sourceType = ""
                        NavHostFragment.findNavController(f).navigate(R.id.videoQualityTestFragment)
                    }
                } else if (run { InterstitialAdProvider(f.requireActivity()); InterstitialAdProvider.getAd() } != null &&
                    WifiController.config?.counterInter?.value == true
                ) {
                    if (AdCounters.counter >= WifiController.interstitialCount) {
                        f.statusText = "video"
                        f.showLoadingDialog()
                        Handler().postDelayed(DelayedNavigation(f, 5), 1000)
                    } else {
                        AdCounters.counter++
                        InterstitialAdProvider(f.requireContext()).refreshAds(false)
                        VideoQualityTestFragment.sourceType = ""
                        NavHostFragment.findNavController(f).navigate(R.id.videoQualityTestFragment)
                    }
                } else {
                    VideoQualityTestFragment.sourceType = ""
                    NavHostFragment.findNavController(f).navigate(R.id.videoQualityTestFragment)
                }
            }
            else -> f.requestLocationPermissions()
        }
    }
}
