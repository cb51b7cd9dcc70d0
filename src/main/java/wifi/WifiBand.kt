/*
 * Enumerates three Wi-Fi bands, each bound to a channel object built from that band's range and
 * channel data. The enum's methods forward frequency-to-channel lookups and per-country
 * availability checks to that object.
 */
package wifi

import app.wifi.SixGhzChannels
import app.wifi.Wifi24GhzChannels
import app.wifi.Wifi5GhzChannels
import app.wifi.WifiStrengthChannel

enum class WifiBand(val pairSource: app.wifi.WifiBand) {
    GHZ2(Wifi24GhzChannels(Wifi24GhzChannels.bandRange, Wifi24GhzChannels.channels)),
    GHZ5(Wifi5GhzChannels(Wifi5GhzChannels.bandRange, Wifi5GhzChannels.channels)),
    GHZ6(SixGhzChannels(SixGhzChannels.defaultRange, SixGhzChannels.channelRanges));

    /**
     * Returns the constant itself.
     */
    val wiFiBand get() = this

    fun channelByFrequency(frequency: Int, pair: Pair<*, *>) =
        pairSource.findChannel(frequency, pair as Pair<WifiStrengthChannel, WifiStrengthChannel>)

    /**
     * Availability is decided entirely by the band's channel object for the given channel and
     * country code.
     */
    fun isAvailable(channel: Int, countryCode: String) = pairSource.isAllowedInCountry(channel, countryCode)
}
