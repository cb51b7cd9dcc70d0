package wifi

import android.app.Application
import app.wifi.WifiStrengthChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelRulesTest {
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
        val pairs = WifiBand.values().associateWith { it.pairSource.pairs() }
        assertEquals(1, pairs[WifiBand.GHZ2]!!.size)
        assertEquals(3, pairs[WifiBand.GHZ5]!!.size)
        assertEquals(7, pairs[WifiBand.GHZ6]!!.size)
        assertEquals(6, WifiBand.GHZ2.channelByFrequency(2437, pairs[WifiBand.GHZ2]!![0]).channel)
        assertEquals(14, WifiBand.GHZ2.channelByFrequency(2484, pairs[WifiBand.GHZ2]!![0]).channel)
        assertEquals(40, WifiBand.GHZ5.channelByFrequency(5200, pairs[WifiBand.GHZ5]!![0]).channel)
        assertEquals(WifiStrengthChannel.EMPTY, WifiBand.GHZ5.channelByFrequency(5500, pairs[WifiBand.GHZ5]!![0]))
        assertEquals(37, WifiBand.GHZ6.channelByFrequency(6135, pairs[WifiBand.GHZ6]!![1]).channel)
    }
}
