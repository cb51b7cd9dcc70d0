/*
 * Actions for the Wi-Fi security screen: mode 0 calls AppUtils.openWifiSettings, mode 1 starts the
 * scan once, and any other mode passes back navigation to the fragment.
 */
package app.wifi.callbacks

import app.purchase.AppUtils
import com.airbnb.lottie.LottieAnimationView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiSecurityFragment

class WifiSecurityAction(val fragment: WifiSecurityFragment, val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                AppUtils.openWifiSettings(fragment.requireActivity())
            }
            1 -> {
                // firstLoad guards the start, so later mode 1 calls leave the running countdown
                // and the scanning animation alone.
                if (fragment.firstLoad) {
                    fragment.firstLoad = false
                    fragment.countDownTimer?.start()
                    (fragment.binding?.headerView as LottieAnimationView?)?.let { AppUtils.playAnimation(it, fragment.requireContext(), R.raw.scaninganimation) }
                }
            }
            else -> {
                fragment.handleBackNavigation()
            }
        }
    }
}
