/*
 * Robolectric tests of the home dashboard's connected-Wi-Fi card. open() fakes a Wi-Fi connection
 * through the shadow WifiManager and ConnectivityManager and optionally grants location
 * permissions. It then builds HomeActivity and sends a CONNECTIVITY_ACTION broadcast so the
 * dashboard reads that state. Later tests change the shadow state and broadcast again to observe
 * the new rendering. Three panels are checked: the permission request, the connected details and
 * the no-Wi-Fi panel. Which one shows depends on permission and on whether a known network is
 * connected.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * This is a getter, so each use fetches the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun open(granted: Boolean): HomeActivity {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Scan results start empty, so tests that need a security label add a matching result
        // themselves.
        shadowOf(wifi).setScanResults(emptyList())
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("HomeNet")
        shadowOf(info).setRssi(-55)
        // 2437 MHz is channel 6 in the 2.4 GHz band, since (2437 - 2407) / 5 = 6. The first test
        // expects exactly that label.
        shadowOf(info).setFrequency(2437)
        shadowOf(wifi).setConnectionInfo(info)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Marks the active network as Wi-Fi transport. The connection info above supplies the
        // name, signal and frequency.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The broadcast makes the dashboard read the faked connection, and idle() runs whatever it
        // queued.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        return activity
    }

    @Test
    fun dashboardShowsTheConnectedWifiAndATileOpensItsScreen() {
        val activity = open(granted = true)
        val b = HomeFragment.binding!!
        assertEquals(View.GONE, b.accesspermission.visibility)
        assertEquals(View.VISIBLE, b.connectedwifidetail.visibility)
        assertEquals("HomeNet", b.wifiname.text)
        assertEquals("Connected", b.connectionstatusTxt.text)
        // The RSSI of -55 is shown as is, with " dBm" appended.
        assertEquals("-55 dBm", b.signalstrengthTxt.text)
        assertEquals("Channel 6", b.channelTxt.text)
        // Besides the views, the last details object and the activity's static flag must reflect
        // the connection.
        assertEquals("HomeNet", HomeFragment.lastWifiDetails!!.wifiName)
        assertEquals(true, HomeActivity.wifiConnected)
        // 5180 MHz gives channel 36, since (5180 - 5000) / 5 = 36. 5955 MHz lies past the 5 GHz
        // range and is expected to read "Channel -1".
        for ((frequency, channel) in listOf(5180 to "Channel 36", 5955 to "Channel -1")) {
            shadowOf((app.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo).setFrequency(frequency)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            idle()
            assertEquals(channel, b.channelTxt.text)
        }
        b.passwordMangerBtn.performClick()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.passwordManagerFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun wifiTransportWithAnUnknownNetworkShowsTheNoWifiPanel() {
        open(granted = true)
        // A blank WifiInfo keeps Wi-Fi transport but gives no known network, which must switch the
        // card to the no-Wi-Fi panel.
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(ShadowWifiInfo.newInstance())
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        val b = HomeFragment.binding!!
        assertEquals(View.VISIBLE, b.nowificonnected.visibility)
        assertEquals(View.GONE, b.connectedwifidetail.visibility)
    }

    @Test
    fun securityLabelComesFromTheConnectedNetworksScanResult() {
        open(granted = true)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The connection's BSSID must match the scan result's, because the label comes from that
        // network's capabilities string.
        shadowOf(wifi.connectionInfo).setBSSID("02:00:00:00:00:01")
        // "[WPA2-PSK-CCMP]" also contains "WPA", so the first case checks that WPA2 is not
        // reported as plain WPA.
        for ((capabilities, label) in listOf("[WPA2-PSK-CCMP]" to "WPA2 security", "[WPA-PSK-TKIP]" to "WPA security", "[WEP]" to "WEP security")) {
            shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance("HomeNet", "02:00:00:00:00:01", capabilities, -55, 2437)))
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            idle()
            assertEquals(label, HomeFragment.binding!!.frequencyTxt.text)
        }
    }

    @Test
    fun withoutLocationPermissionOnlyThePermissionPanelShows() {
        // With no location permission, only the permission panel shows, even though a Wi-Fi
        // connection is faked.
        open(granted = false)
        val b = HomeFragment.binding!!
        assertEquals(View.VISIBLE, b.accesspermission.visibility)
        assertEquals(View.GONE, b.connectedwifidetail.visibility)
        assertEquals(View.GONE, b.nowificonnected.visibility)
    }
}
