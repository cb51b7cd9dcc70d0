/*
 * Wraps WifiManager and fans scan results out to registered listeners. update requests a scan and
 * at once publishes whatever results the manager currently holds, treating a null list as empty.
 */
package scanner

import android.net.wifi.ScanResult
import android.net.wifi.WifiManager

class WifiScanner(val wifiManager: WifiManager) {
    val listeners = ArrayList<ScanResultsListener>()

    fun register(listener: ScanResultsListener) {
        // Duplicates are allowed, so a listener registered twice is called twice per publish;
        // unregister removes one occurrence.
        listeners.add(listener)
    }

    fun unregister(listener: ScanResultsListener) {
        listeners.remove(listener)
    }

    fun update() {
        // startScan is asynchronous, so the results published next are those already held,
        // possibly from an earlier scan.
        wifiManager.startScan()
        publish(wifiManager.scanResults ?: emptyList())
    }

    // Hands one scan's results to every registered listener.
    fun publish(scanResults: List<ScanResult>) {
        listeners.forEach { it.onScanResults(scanResults) }
    }
}
