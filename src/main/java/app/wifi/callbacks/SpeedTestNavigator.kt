/*
 * Runs one of two speed test screen actions chosen by mode. Mode 0 opens the Wi-Fi settings, and
 * any other mode logs the SpeedTest_to_CheckSpeed event and then navigates to the check speed
 * destination.
 */
package app.wifi.callbacks

import androidx.navigation.fragment.NavHostFragment
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedTestFragment

class SpeedTestNavigator(private val fragment: SpeedTestFragment,private val mode:Int) : Function0<Unit> {
    override fun invoke() {
        if (mode==0){
            AppUtils.openWifiSettings(fragment.requireActivity())
        }
        else{
            AppUtils.logEvent(fragment.requireContext(), "SpeedTest_to_CheckSpeed")
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.checkSpeedTestFragment)
        }

    }
}
