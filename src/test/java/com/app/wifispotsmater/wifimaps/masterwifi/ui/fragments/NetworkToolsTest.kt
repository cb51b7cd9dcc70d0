/*
 * Robolectric tests that walk the network-tool screens reachable from home: Wi-Fi details,
 * who-is-connected, the ping test, and the signal-strength scan with its rewarded result.
 * connect() fakes a Wi-Fi connection in the shadow WifiManager and ConnectivityManager, then
 * builds a fresh HomeActivity. Every test must call it first, since the activity field is set only
 * there. Navigation is driven by clicks, each followed by a second of main-looper time. screen()
 * then takes the newest fragment in the nav host's child manager as the place the click landed.
 * WifiController.config is static, so it is cleared after each test.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDataModel
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDetailSettings
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NetworkToolsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by connect(); any helper used before that call throws, because the property is not yet
     * initialised.
     */
    private lateinit var activity: HomeActivity

    private fun connect(ssid: String, rssi: Int, frequency: Int) {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // SSIDs are passed in quotes, the form WifiInfo uses. The screens are expected to show the
        // name without them.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID(ssid)
            shadowOf(it).setRssi(rssi)
            shadowOf(it).setFrequency(frequency)
            shadowOf(it).setLinkSpeed(72)
            shadowOf(it).setInetAddress(InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1)))
        })
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0100007F; netmask = 0xFCFFFFFF.toInt() })
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
    }

    /**
     * Each step defaults to one second, long enough for the work a screen posts after a click.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Assumes the newest child fragment of the nav host is the screen on top. This holds here
     * because each click navigates forward.
     */
    private fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    /**
     * Reads a TextView on the current screen by id. It throws if the view is missing or is not a
     * TextView.
     */
    private fun text(id: Int) = screen().requireView().findViewById<TextView>(id).text.toString()

    private fun openWifiDetails(): ViewWifiDetailFragment {
        click(activity.findViewById(R.id.viewwifidetailsBtn))
        return screen() as ViewWifiDetailFragment
    }

    /**
     * Reaches who-is-connected through the details screen. It returns only once the device list
     * has at least one entry, so callers see a finished scan.
     */
    private fun openWhoisConnected(): WhoisConnectedFragment {
        click(openWifiDetails().binding!!.whoIsConnectedBtn)
        val fragment = screen() as WhoisConnectedFragment
        waitFor { fragment.deviceAdapter.itemCount > 0 }
        return fragment
    }

    @After
    fun reset() {
        WifiController.config = null
    }

    @Test
    fun wifiDetailsShowTheConnection() {
        // 2437 MHz is channel 6, and -45 dBm is expected to rate Excellent.
        connect("\"Home\"", -45, 2437)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi.connectionInfo).setBSSID("02:00:00:00:00:01")
        shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance("Home", "02:00:00:00:00:01", "[WPA2-PSK-CCMP]", -45, 2437)))
        openWifiDetails()
        // On this screen, frequencyTxt holds the security label, taken from the scan result whose
        // BSSID matches the connection.
        assertEquals("WPA2 security", (screen() as ViewWifiDetailFragment).binding!!.frequencyTxt.text.toString())
        assertEquals("Home", text(R.id.wifiname))
        assertEquals("Connected", text(R.id.connectionstatusTxt))
        assertEquals("Channel 6", text(R.id.channelTxt))
        assertEquals("-45 dBm", text(R.id.signalstrength))
        assertEquals("Excellent", text(R.id.signalstrengthTxt))
        assertEquals("127.0.0.1", text(R.id.ipaddressTxt))
        assertEquals("72 Mbps", text(R.id.linkspeedTxt))
    }

    @Test
    fun channelAndQualityRules() {
        // Each row holds frequency, RSSI, the expected channel and the expected quality; List
        // destructuring yields Any, hence the casts. Channels follow the usual arithmetic: 2412
        // gives (2412 - 2407) / 5 = 1, 2462 gives 11, 2484 is the special channel 14, 5180 gives
        // (5180 - 5000) / 5 = 36 and 5825 gives 165. 5955 is outside both bands and reads -1.
        // Quality pins its edges: -60 is Good, -70 is still Fair, and -71 and -75 are Poor.
        for ((frequency, rssi, channel, quality) in listOf(
            listOf(2412, -50, "Channel 1", "Excellent"), listOf(2462, -60, "Channel 11", "Good"),
            listOf(5180, -75, "Channel 36", "Poor"), listOf(5825, -70, "Channel 165", "Fair"), listOf(5955, -71, "Channel -1", "Poor"),
            listOf(2484, -50, "Channel 14", "Excellent"))) {
            // connect() builds a new HomeActivity for every row, so each row starts again from
            // home.
            connect("\"Office 5G\"", rssi as Int, frequency as Int)
            openWifiDetails()
            assertEquals("Office 5G", text(R.id.wifiname))
            assertEquals("$frequency MHz", text(R.id.frequency))
            assertEquals(channel, text(R.id.channelTxt))
            assertEquals(quality, text(R.id.signalstrengthTxt))
        }
    }

    @Test
    fun whoIsConnectedScansThisMachine() {
        connect("\"Home\"", -45, 2437)
        val fragment = openWhoisConnected()
        val list = fragment.binding!!.recyclerview
        // An exact measure and layout give the RecyclerView children to read. Comparing the
        // total-devices label with the row count assumes every found device fits in 1920 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val ips = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.ipaddressTxt).text.toString() }
        // The loopback address set in connect() must be among the devices found.
        assertTrue("127.0.0.1" in ips)
        assertEquals(ips.size.toString(), text(R.id.totaldevices))
    }

    @Test
    fun pingRowAddedEditedDeleted() {
        connect("\"Home\"", -45, 2437)
        click(openWhoisConnected().binding!!.pingtestBtn)
        val ping = screen() as PingTestFragment
        // The starting size is kept because the added row is appended at that index, which the
        // edit and delete steps address.
        val games = ping.games.size
        // On this screen, testagainBtn opens a dialog with a name field and an add button.
        click(ping.binding!!.testagainBtn)
        var dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<EditText>(R.id.nameedit).setText("Valorant")
        click(dialog.findViewById(R.id.addBtn))
        assertEquals("Valorant", ping.games.last())
        val list = ping.binding!!.gamesRecyclerview
        // The tall layout makes sure the appended row is bound, so its holder at position games is
        // non-null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        click((list.findViewHolderForAdapterPosition(games) as RecyclerView.ViewHolder).itemView.findViewById(R.id.editBtn))
        dialog = ShadowDialog.getLatestDialog() as Dialog
        assertEquals("Valorant", dialog.findViewById<EditText>(R.id.nameedit).text.toString())
        dialog.findViewById<EditText>(R.id.nameedit).setText("Dota 2")
        click(dialog.findViewById(R.id.addBtn))
        assertEquals("Dota 2", ping.games[games])
        // The layout runs again after the edit so the holder at that position reflects the new
        // name before its delete button is clicked.
        list.layout(0, 0, 1080, 4000)
        click(list.findViewHolderForAdapterPosition(games)!!.itemView.findViewById(R.id.deleteBtn))
        // Deleting the added row must bring the list back to its starting size.
        assertEquals(games, ping.games.size)
    }

    @Test
    fun pingTickAtOneSecondFillsTheSecondRow() {
        connect("\"Home\"", -45, 2437)
        click(openWhoisConnected().binding!!.pingtestBtn)
        val ping = screen() as PingTestFragment
        // The running countdown is cancelled and ticks are fed by hand: first 13000 ms, then 12000
        // ms remaining, one second apart. The second tick is expected to fill the second ping
        // value with a number in ms.
        ping.timer!!.cancel()
        ping.timer!!.onTick(13_000)
        ping.timer!!.onTick(12_000)
        assertTrue(ping.binding!!.pingValue2.text.endsWith(" ms"))
    }

    @Test
    fun signalScanEndsOnResultsTheRewardedAdUnlocks() {
        // Enables the rewarded setting for the signal result screen, which the card taps below
        // depend on.
        WifiController.config = RemoteDataModel(signalStrengthResultRewarded = RemoteDetailSettings("rewarded", true))
        connect("\"Home\"", -58, 2437)
        click(openWhoisConnected().binding!!.wifisignalstrengthBtn)
        val scan = screen() as SignalStrengthFragment
        assertEquals("Home", scan.binding!!.frequencyText.text.toString())
        // After two seconds the scan shows a percentage. Four more seconds end the scan, and the
        // result screen takes its place.
        idle(2)
        assertTrue(scan.binding!!.detailText.text.endsWith("%"))
        idle(4)
        val result = screen() as SignalStrengthResultFragment
        // The dBm value stays hidden until the card is tapped and the ad is shown. The first tap
        // reveals "-58 dBm", the RSSI from connect(), and a second tap returns to the scan screen.
        assertEquals(View.INVISIBLE, result.binding!!.actionText.visibility)
        click(result.binding!!.cardView)
        assertTrue(result.adShown)
        assertEquals("-58 dBm", result.binding!!.actionText.text.toString())
        assertEquals(View.VISIBLE, result.binding!!.actionText.visibility)
        click(result.binding!!.cardView)
        assertTrue(screen() is SignalStrengthFragment)
    }
}
