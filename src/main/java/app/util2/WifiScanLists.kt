/*
 * On each read, forwards to HomeActivity's static scan and BSSID lists.
 */
package app.util2

import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity

object WifiScanLists {
    val scanList: ArrayList<String> get() = HomeActivity.arraylist_scan
    val bssidList: ArrayList<String> get() = HomeActivity.arraylist_bssid
}
