/*
 * Robolectric test that a LAN scan reports no devices for a fixed DHCP address and netmask. The
 * test runs the main looper before counting results.
 */
package androidx.recyclerview.widget

import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanScannerTest {
    @Test
    fun stoppedScanReportsNothing() {
        val context = RuntimeEnvironment.getApplication()
        // DhcpInfo holds addresses as ints in little-endian byte order, so the lowest byte of each
        // value is the first octet.
        shadowOf(context.getSystemService(WifiManager::class.java)).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0100007F; netmask = 0xFCFFFFFF.toInt() })
        val found = ArrayList<Any?>()
        LanScanner(context) { found.add(it) }.scan()
        // Runs queued main-looper tasks so any results posted back by the scan reach the callback
        // before the count is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, found.size)
    }
}
