/*
 * Probes every host address of the current IPv4 subnet and reports the reachable ones on the main
 * thread. scan blocks while it waits on each host, so it has to run off the main thread. The
 * volatile timeout is both the per-host wait and a stop flag that another thread can clear.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import app.db.schema.ConnectedDevice
import java.net.InetAddress

class LanScanner(val context: Context, val listener: (Any?) -> Unit) {
    @Volatile
    var timeout = 0
    val devices = ArrayList<ConnectedDevice>()

    fun scan() {
        val dhcp = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).dhcpInfo
        val mask = Integer.reverseBytes(dhcp.netmask)
        val network = Integer.reverseBytes(dhcp.ipAddress) and mask
        for (host in network + 1 until (network or mask.inv())) {
            if (timeout == 0) return
            val address = InetAddress.getByAddress(byteArrayOf((host shr 24).toByte(), (host shr 16).toByte(), (host shr 8).toByte(), host.toByte()))
            if (address.isReachable(timeout)) devices.add(ConnectedDevice(address.hostAddress!!, address.hostAddress!!, true))
        }
        // Posts a copy of the list, and checks timeout again because it may have been cleared
        // while the scan ran.
        Handler(Looper.getMainLooper()).post { if (timeout != 0) listener(ArrayList(devices)) }
    }
}
