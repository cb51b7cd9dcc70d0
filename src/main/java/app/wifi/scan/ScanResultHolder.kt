package app.wifi.scan

import android.net.wifi.ScanResult

/**
 * Holds a scan result together with a separately supplied rssi value.
 */
class ScanResultHolder(val scanResult: ScanResult, val rssi: Int)
