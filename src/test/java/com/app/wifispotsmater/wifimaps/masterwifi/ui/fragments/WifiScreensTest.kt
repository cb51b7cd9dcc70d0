/*
 * Robolectric UI tests that boot HomeActivity on a faked device and drive its navigation to the
 * hotspot, security scan, available networks and analyzer screens. The fake device has location
 * permission granted, scan results built from aps and a Wi-Fi active network. Each test calls
 * start() first, because it sets controller and activity. open() navigates and returns the
 * fragment now shown, and texts() turns the visible views into strings for assertions. aps feeds
 * both the fake scan and the expected labels, so editing one entry changes both.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.wifi.tasks.WifiSecurityViewModel
import androidx.navigation.fragment.NavHostFragment
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import main.MainContext
import com.jjoe64.graphview.GraphView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiManager

@RunWith(RobolectricTestRunner::class)
class WifiScreensTest {
    /**
     * Used only by the hotspot test through its Config; the fixed state 13 must appear on screen
     * as "WiFi hotspot is On".
     */
    @Implements(WifiManager::class)
    class HotspotOnWifiManager : ShadowWifiManager() {
        @Implementation
        protected fun getWifiApState() = 13
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Entries are (SSID, MHz): 2437 is 2.4 GHz channel 6, 5200 is 5 GHz channel 40 and 5975 is 6
     * GHz channel 5. start() gives entry i the level -40 - 10*i, so -40, -50 and -60 dBm.
     */
    private val aps = listOf("Home24" to 2437, "Office5" to 5200, "Lab6" to 5975)
    private lateinit var controller: ActivityController<HomeActivity>
    private lateinit var activity: HomeActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Keeps only TextViews whose isShown is true, so text in a hidden view, or under a hidden
     * parent, is not counted.
     */
    private fun texts(v: View): List<String> = when {
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.isShown -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun start() {
        // These are set before setup(), so anything the activity reads while it is created and
        // resumed already sees them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(aps.mapIndexed { i, (ssid, mhz) ->
            ScanResult().apply { SSID = ssid; BSSID = "00:00:0c:00:00:0$i"; frequency = mhz; level = -40 - 10 * i }
        })
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        activity = controller.get()
        idle()
    }

    /**
     * idle() lets the navigation's fragment transaction finish; the !! fails the test if no
     * destination fragment became primary.
     */
    private fun open(id: Int): Fragment {
        host.navController.navigate(id)
        idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    @Config(shadows = [HotspotOnWifiManager::class])
    fun hotspotShowsStateAndOpensTetherSettings() {
        start()
        // Registers the tether settings activity so that an intent naming it resolves in the
        // shadow package manager.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = "com.android.settings"; name = "com.android.settings.TetherSettings"
        })
        val screen = open(R.id.wifihotspotFragment) as WifihotspotFragment
        assertEquals("WiFi hotspot is On", screen.binding!!.wifiStatusTxt.text)
        screen.binding!!.hotspotBtn.performClick()
        assertEquals("com.android.settings.TetherSettings", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun securityScanTicksEachCheckThenOpensResult() {
        start()
        val screen = open(R.id.wifiSecurityFragment) as WifiSecurityFragment
        screen.binding!!.headerView.performClick()
        val timer = shadowOf(screen.countDownTimer)
        assertTrue(timer.hasStarted())
        // Ticks arrive with 6200, 5200, 4200, 3200, 1200 and 200 ms left; 2 is skipped, yet six
        // checks must still read "Safe".
        listOf(6, 5, 4, 3, 1, 0).forEach { timer.invokeTick(it * 1000L + 200) }
        assertEquals(6, texts(screen.requireView()).count { it == "Safe" })
        timer.invokeFinish()
        idle()
        val result = host.childFragmentManager.primaryNavigationFragment as WifiSecurityResultFragment
        assertTrue(texts(result.requireView()).contains("Your network is safe"))
        result.binding!!.testagainBtn.performClick()
        idle()
        assertEquals(R.id.wifiSecurityFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun availableWifiListsEachNetworkAndRowOpensConnectSheet() {
        start()
        val screen = open(R.id.availableWifiFragment) as AvailableWifiFragment
        // The list fills asynchronously, so waitFor idles and sleeps until every SSID shows; the
        // rows must then read -40, -50 and -60 dBm.
        waitFor { texts(screen.requireView()).containsAll(aps.map { it.first }) }
        val shown = texts(screen.requireView())
        aps.forEachIndexed { i, (ssid, _) -> assertTrue(shown.containsAll(listOf(ssid, "${-40 - 10 * i} dBm"))) }
        screen.viewBinding!!.recyclerView!!.getChildAt(0).performClick()
        idle()
        assertTrue(screen.childFragmentManager.fragments.any { it is bottomsheet.WifiBottomSheetFragment })
    }

    @Test
    fun availableWifiWithAnEmptyScanListsNoNetwork() {
        start()
        // Emptied after start() but before the screen opens, so the screen's first load sees no
        // results.
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(emptyList())
        val screen = open(R.id.availableWifiFragment) as AvailableWifiFragment
        // Scoped to the activity, so this is the same instance any other requester with that owner
        // gets.
        val model = ViewModelProvider(activity)[WifiSecurityViewModel::class.java]
        waitFor { model.lastSecurityCacheResolved.value == ScanState.SCANNING }
        assertEquals(0, screen.wifiAdapter!!.itemCount)
    }

    @Test
    fun analyzerTabListsEachAccessPointAndLabelsItsChannel() {
        start()
        activity.findViewById<View>(R.id.analyzerBtn).performClick()
        idle()
        val tab = AnalyzerFragment.binding!!
        assertTrue(texts(tab.a).containsAll(aps.map { it.first }))
        // The 11 charts are one for 2.4 GHz, three for 5 GHz and seven for 6 GHz, matching the
        // band pair counts in AnalyzerRulesTest.
        assertEquals(11, tab.e.childCount)
        val graph = { chart: Int -> tab.e.getChildAt(chart) as GraphView }
        val scan = { results: List<ScanResult> ->
            shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(results)
            app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true))
            idle()
        }
        // Rescans with the same three results through the broadcast. Home24 must then sit on chart
        // 0 labelled 6, Office5 on chart 1 labelled 40 and Lab6 on chart 4 labelled 5. Each
        // appears as an untitled series plus one named by its SSID, peaking at the AP's level.
        scan(app.getSystemService(WifiManager::class.java).scanResults)
        aps.zip(listOf(0 to "6", 1 to "40", 4 to "5")).forEachIndexed { i, (ap, chart) ->
            assertEquals(chart.second, graph(chart.first).gridLabelRenderer.labelFormatter.formatLabel(ap.second.toDouble(), true))
            assertEquals(listOf(null, ap.first), graph(chart.first).series.map { it.title })
            assertEquals(-40.0 - 10 * i, graph(chart.first).series[1].highestValueY, 0.0)
        }
        // A scan holding only Cafe24 at 2412 MHz, channel 1, must replace the old series: chart 0
        // shows Cafe24 and chart 1 keeps only its untitled series.
        scan(listOf(ScanResult().apply { SSID = "Cafe24"; frequency = 2412; level = -70 }))
        assertEquals(listOf(null, "Cafe24"), graph(0).series.map { it.title })
        assertEquals(1, graph(1).series.size)
        // The charts expected after the two clicks, 1 and 4, are the ones that held Office5 and
        // Lab6 above.
        assertSame(graph(0), tab.e.currentView)
        tab.m.performClick()
        assertSame(graph(1), tab.e.currentView)
        tab.o.performClick()
        assertSame(graph(4), tab.e.currentView)
        // A pause and resume must leave the listener count as it was, so resuming may not register
        // a second time.
        val listeners = MainContext.scannerService.listeners
        val registered = listeners.size
        controller.pause().resume()
        idle()
        assertEquals(registered, listeners.size)
    }
}
