/*
 * Callback interface that receives each batch of Wi-Fi scan results.
 */
package scanner

import android.net.wifi.ScanResult

interface ScanResultsListener {
    fun onScanResults(scanResults: List<ScanResult>)
}
