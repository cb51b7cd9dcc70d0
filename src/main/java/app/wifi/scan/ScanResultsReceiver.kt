/*
 * Receives Wi-Fi scan broadcasts and asks the TaskDispatcher to rescan only when the system
 * reports fresh results. registered is a flag for callers and is not read here.
 */
package app.wifi.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import app.common.TaskDispatcher
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity

class ScanResultsReceiver(private val activity: HomeActivity, private val callback: TaskDispatcher) :
    BroadcastReceiver() {
    var registered: Boolean = false

    override fun onReceive(context: Context, intent: Intent) {
        val action: String? = intent.action
        // EXTRA_RESULTS_UPDATED is false when the scan failed or returned stale results, so those
        // broadcasts are ignored.
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION == action && intent.getBooleanExtra(
                WifiManager.EXTRA_RESULTS_UPDATED,
                false
            )
        ) {

            // scan results have been updated
            callback.scanWifi()
        }
    }
}
