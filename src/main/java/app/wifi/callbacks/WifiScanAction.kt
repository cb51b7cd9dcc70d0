/*
 * Runs one of three analyzer actions chosen by mode. Mode 0 opens Wi-Fi settings, mode 1 reads
 * scan results into shared lists, and any other value dismisses the fragment's dialog.
 */
package app.wifi.callbacks

import app.purchase.AppUtils
import app.util2.WifiScanLists
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AnalyzerFragment

class WifiScanAction(private val fragment: AnalyzerFragment,private val mode:Int) : Function0<Unit> {
    override fun invoke() {
        if (mode==0){
            AppUtils.openWifiSettings(fragment.requireActivity())
        }
        else if (mode==1){
            if (fragment.wifiManager.isWifiEnabled) {
                // startScan returns before a scan completes, so scanResults holds the latest
                // results the system has. Each result's SSID, BSSID and level are appended at the
                // same index of three shared lists, and nothing is added while Wi-Fi is off.
                fragment.wifiManager.startScan()
                val results = fragment.wifiManager.scanResults
                for (result in results) {
                    WifiScanLists.scanList.add(result.SSID)
                    WifiScanLists.bssidList.add(result.BSSID)
                    HomeActivity.arraylist_level.add(result.level.toString())
                }
            }
        }
        else{
            fragment.dialog?.dismiss()
        }


    }
}
