package androidx.recyclerview.widget

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanScannerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun scanner(found: MutableList<Any?>): b_2 {
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0100007F; netmask = 0xFCFFFFFF.toInt() })
        return b_2(context) { found.add(it) }
    }

    @Test
    fun findsThisMachineOnLoopback() {
        val found = ArrayList<Any?>()
        val scanner = scanner(found).apply { a = 2000 }
        Thread(app.tasks.BackgroundTask(scanner, 0, 0)).apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        val ips = found.single().toString()
        assertTrue("127.0.0.1," in ips)
    }

    @Test
    fun stoppedScanReportsNothing() {
        val found = ArrayList<Any?>()
        scanner(found).scan()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, found.size)
    }
}
