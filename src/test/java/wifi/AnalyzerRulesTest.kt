/*
 * Robolectric tests of the analyzer's rules. They cover which channels each band allows per
 * country, how a frequency maps to a channel within one of a band's chart pairs, and how the 11
 * charts label their axes. They also cover how the scan cache is trimmed and how the vendor table
 * maps MAC prefixes both ways. Tests that need resources, preferences or the scanner service call
 * start() first to set up MainContext.
 */
package wifi

import android.app.Activity
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.preference.PreferenceManager
import app.common.TaskDispatcher
import app.dalnelix.ChannelGraphList
import app.dalnelix.ChannelGraphNavigation
import app.wifi.WifiStrengthChannel
import app.wifi.scan.ScanResultsReceiver
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import app.wifi.functions.NoArgLambda
import com.google.android.gms.internal.measurement.g1_2
import main.MainContext
import network.VendorLookup
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyzerRulesTest {
    @Test
    fun channelTablesPerBandAndCountry() {
        assertTrue(WifiBand.GHZ2.isAvailable(11, "US"))
        assertFalse(WifiBand.GHZ2.isAvailable(12, "US"))
        assertTrue(WifiBand.GHZ2.isAvailable(13, "GB"))
        assertFalse(WifiBand.GHZ2.isAvailable(14, "GB"))
        assertTrue(WifiBand.GHZ5.isAvailable(173, "US"))
        assertFalse(WifiBand.GHZ5.isAvailable(173, "GB"))
        assertTrue(WifiBand.GHZ5.isAvailable(100, "GB"))
        assertFalse(WifiBand.GHZ5.isAvailable(100, "CN"))
        assertTrue(WifiBand.GHZ5.isAvailable(36, "CN"))
        assertTrue(WifiBand.GHZ6.isAvailable(5, "US"))
        assertFalse(WifiBand.GHZ6.isAvailable(3, "US"))
    }

    @Test
    fun frequencyMapsToChannelOfItsBandPair() {
        // The 1 + 3 + 7 pairs give the 11 charts the analyzer builds.
        val pairs = WifiBand.values().associateWith { it.pairSource.pairs() }
        assertEquals(1, pairs[WifiBand.GHZ2]!!.size)
        assertEquals(3, pairs[WifiBand.GHZ5]!!.size)
        assertEquals(7, pairs[WifiBand.GHZ6]!!.size)
        // By the 802.11 formulas, (2437 - 2407) / 5 = 6, 2484 is the special channel 14, (5200 -
        // 5000) / 5 = 40 and (6135 - 5950) / 5 = 37. 5500 (channel 100) lies outside the first 5
        // GHz pair, so it gives EMPTY.
        assertEquals(6, WifiBand.GHZ2.channelByFrequency(2437, pairs[WifiBand.GHZ2]!![0]).channel)
        assertEquals(14, WifiBand.GHZ2.channelByFrequency(2484, pairs[WifiBand.GHZ2]!![0]).channel)
        assertEquals(40, WifiBand.GHZ5.channelByFrequency(5200, pairs[WifiBand.GHZ5]!![0]).channel)
        assertEquals(WifiStrengthChannel.EMPTY, WifiBand.GHZ5.channelByFrequency(5500, pairs[WifiBand.GHZ5]!![0]))
        assertEquals(37, WifiBand.GHZ6.channelByFrequency(6135, pairs[WifiBand.GHZ6]!![1]).channel)
    }

    private fun start(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get().also { MainContext.init(it) }

    @Test
    fun chartLabelsNameChannelsAllowedInTheCountry() {
        val activity = start()
        val views = ChannelGraphList(ChannelGraphNavigation(activity)).views
        assertEquals(11, views.size)
        val label = { chart: Int, mhz: Int -> views[chart].getGridLabelRenderer().labelFormatter.formatLabel(mhz.toDouble(), true) }
        assertEquals("6", label(0, 2437))
        assertEquals("40", label(1, 5200))
        assertEquals("5", label(4, 5975))
        assertEquals("-60", views[0].getGridLabelRenderer().labelFormatter.formatLabel(-60.0, false))
        // The views were built before this write, yet their labels change, so the labels follow
        // the stored country rather than the one in force at construction. 5865 is channel 173,
        // which GB disallows, so it gets an empty label. 2472 is channel 13, which GB allows.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("country_code", "GB").commit()
        assertEquals("", label(3, 5865))
        assertEquals("13", label(0, 2472))
    }

    @Test
    fun scanCacheKeepsTheNewestScansBySpeed() {
        val activity = start()
        val wifi = activity.getSystemService(WifiManager::class.java)
        val state = WifiScanState()
        // That HomeActivity is only built, not set up, so none of its lifecycle callbacks run.
        val receiver = ScanResultsReceiver(Robolectric.buildActivity(HomeActivity::class.java).get(), TaskDispatcher(0, MainContext.scannerService, state))
        val scan = { ssid: String, updated: Boolean ->
            shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = ssid; frequency = 2437 }))
            receiver.onReceive(activity, Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, updated))
        }
        // With scan speed 1, capacity 4096 must leave four scans in the cache, and capacity 1024
        // just one.
        MainContext.configuration.capacity = 4096
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("scan_speed", "1").commit()
        (1..6).forEach { scan("AP$it", true) }
        // A broadcast with EXTRA_RESULTS_UPDATED false is stale: it must neither be counted nor
        // displace AP6, the newest scan, from the front.
        scan("stale", false)
        assertEquals(4, state.scanCache.size)
        assertEquals("AP6", (state.scanCache.first() as List<ScanResult>)[0].SSID)
        assertEquals(6, state.scanCount)
        MainContext.configuration.capacity = 1024
        scan("AP7", true)
        assertEquals(1, state.scanCache.size)
    }

    @Test
    fun vendorTableMapsPrefixesBothWays() {
        // prefixVendors is keyed by bare hex such as 000A27, while vendorPrefixes lists each
        // vendor's prefixes in colon form, Apple's as 00:03:93 then 00:0A:27.
        val lookup = NoArgLambda(g1_2(0, null, start().resources), 1).invoke() as VendorLookup
        assertEquals("Apple", lookup.prefixVendors["000A27"])
        assertEquals(listOf("00:03:93", "00:0A:27"), lookup.vendorPrefixes["Apple"])
        assertEquals(listOf("00:00:0C"), lookup.vendorPrefixes["Cisco"])
    }
}
