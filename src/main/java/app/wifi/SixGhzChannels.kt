/*
 * Describes the 6 GHz Wi-Fi band for BaseChannelSet, with a default range of 5925 to 7125 MHz and
 * seven channel groups, each a pair of first and last channel with their frequencies.
 * getChannelRange resolves a channel through the base class's isInRange and channelFor and returns
 * EMPTY otherwise. isChannelAllowed answers from a fixed channel set.
 */
package app.wifi

import app.purchase.LocaleHolder
import app.purchase.LocaleUtils
import app.util2.AppUtils
import channelsets.ChannelSet
import java.util.Locale
import java.util.SortedSet
import tables.ChannelTable

class SixGhzChannels(
    pair: Pair<Int, Int>,
    list: List<Pair<WifiStrengthChannel, WifiStrengthChannel>>
) : BaseChannelSet(pair, list) {
    override fun isChannelAllowed(channel: Int, country: String): Boolean {
        val appLocale = LocaleHolder.locale
        // Get the locale that matches the provided country code
        val countryLocale = LocaleUtils.supportedLocales.find {
            AppUtils.capitalizeFirst(country, Locale.getDefault()) == it.country
        } ?: LocaleUtils.defaultLocale

        ChannelTable(4)
        ChannelTable(3)
        // The when has only an else branch, so every country gets the same answer: membership in
        // ChannelSet(4).channels.
        return when (countryLocale.country) {
            else -> (ChannelSet(4).channels as SortedSet<*>).contains(channel)
        }
    }

    override fun getChannelRange(
        channel: Int,
        wiFiChannelPair: Pair<WifiStrengthChannel, WifiStrengthChannel>
    ): WifiStrengthChannel {
        // Channels failing isInRange yield EMPTY rather than null.
        return if (isInRange(channel)) {
            channelFor(channel, wiFiChannelPair)
        } else {
            WifiStrengthChannel.EMPTY
        }
    }

    companion object {
        @JvmField
        val defaultRange = Pair(5925, 7125)

        /**
         * Each entry pairs a channel number with a frequency in MHz following frequency = 5950 + 5
         * × channel, e.g. channel 29 gives 5950 + 145 = 6095.
         */
        @JvmField
        val channelRanges: List<Pair<WifiStrengthChannel, WifiStrengthChannel>> = listOf(
            Pair(WifiStrengthChannel(1, 5955), WifiStrengthChannel(29, 6095)),
            Pair(WifiStrengthChannel(33, 6115), WifiStrengthChannel(61, 6255)),
            Pair(WifiStrengthChannel(65, 6275), WifiStrengthChannel(93, 6415)),
            Pair(WifiStrengthChannel(97, 6435), WifiStrengthChannel(125, 6575)),
            Pair(WifiStrengthChannel(129, 6595), WifiStrengthChannel(157, 6735)),
            Pair(WifiStrengthChannel(161, 6755), WifiStrengthChannel(189, 6895)),
            Pair(WifiStrengthChannel(193, 6915), WifiStrengthChannel(229, 7095))
        )
    }

    /**
     * Returns the shared companion list, not the list passed to the constructor.
     */
    override fun getWiFiChannelPairs(): List<Pair<WifiStrengthChannel, WifiStrengthChannel>> = channelRanges
}
