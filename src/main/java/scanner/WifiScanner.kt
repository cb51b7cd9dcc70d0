package scanner

import android.net.wifi.WifiManager

class WifiScanner(val wifiManager: WifiManager) {
    val listeners = ArrayList<Any>()

    fun register(listener: Any) {
        listeners.add(listener)
    }

    fun update() {
        wifiManager.startScan()
    }
}
