/*
 * Runs one action on the available-networks screen, chosen by kind. Kind 0 navigates up, kinds 1
 * and 2 open the Wi-Fi settings, and kind 3 asks for location permission. Any other kind reads
 * scan results into the fragment's two lists, but only when a WifiManager exists and Wi-Fi is on.
 */
package app.wifi.callbacks

import android.util.Log
import androidx.navigation.fragment.NavHostFragment
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AvailableWifiFragment

// kind selects which of the fragment's actions this callback runs
class WifiScanCallback(
    private val fragment: AvailableWifiFragment,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> NavHostFragment.findNavController(fragment).navigateUp()
            1 -> AppUtils.openWifiSettings(fragment.requireActivity())
            2 -> AppUtils.openWifiSettings(fragment.requireActivity())
            3 -> fragment.requestLocationPermission()
            else -> {
                val wm = fragment.wifiManager
                if (wm != null && wm.isWifiEnabled) {
                    val wm2 = fragment.wifiManager
                    // startScan only begins a scan, and scanResults is read right away, so the
                    // list may come from an earlier scan.
                    wm2?.startScan()
                    val wm3 = fragment.wifiManager
                    val results = wm3?.scanResults
                    Log.d("Scanresults", results?.size.toString())
                    if (results != null) {
                        // Both lists get one entry for each result, so index i in networks and in
                        // filteredNetworks refers to the same network. For example, a level of -60
                        // is stored as "-60 dBm".
                        for (network in results) {
                            fragment.networks.add(network.SSID)
                            fragment.filteredNetworks.add("${network.level} dBm")
                        }
                    }
                }
            }
        }
    }
}
