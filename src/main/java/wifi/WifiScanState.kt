/*
 * Mutable scanning state: a scan counter, a queue of cached entries, and the latest connection
 * info and related objects, all empty at start.
 */
package wifi

import android.net.wifi.WifiInfo

class WifiScanState {
    var scanCount = 0
    val scanCache = ArrayDeque<Any?>()
    var wifiInfo: WifiInfo? = null
    var config: Any? = null
    var store: Any? = null
}
