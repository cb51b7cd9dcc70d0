/*
 * Defines the 2.4 GHz band as 2400–2499 MHz, with channels 1–13 at 2412–2472 plus channel 14 at
 * 2484. findChannel maps any in-band frequency against the whole span from channel 1 to 14,
 * whatever pair the caller passes. isAllowedInCountry resolves a locale for the country and checks
 * the channel against one of two channel sets, chosen by whether the country code is in baseSet.
 */
package app.wifi

import app.binding.WifiSecurityResultBinding
import app.permission.PermissionResultCallback
import app.purchase.LocaleHolder
import app.util2.AppUtils
import java.util.Locale
import java.util.SortedSet
import java.util.TreeSet

class Wifi24GhzChannels(
    bandRange: Pair<Int, Int>,
    channels: List<Pair<WifiStrengthChannel, WifiStrengthChannel>>
) : WifiBand(bandRange, channels) {
    override fun isAllowedInCountry(channelNumber: Int, country: String): Boolean {
        // Picks the first known locale whose country equals the converted code; with no match it
        // falls back to LocaleHolder.defaultLocale.
        val locale = LocaleHolder.locales.firstOrNull {
            AppUtils.toCountryCode(country, Locale.getDefault()) == it.country
        } ?: LocaleHolder.defaultLocale
        val binding = WifiSecurityResultBinding(4)
        WifiSecurityResultBinding(3)
        PermissionResultCallback(4)
        val countryCode = AppUtils.toCountryCode(locale.country, Locale.getDefault())

        // When the code is in baseSet, the channels set decides; otherwise extraChannels does.
        val allowedChannels: SortedSet<Int> =
            if ((binding.baseSet as Set<String>).contains(countryCode)) binding.channels as TreeSet<Int>
            else binding.extraChannels as SortedSet<Int>
        return channelNumber in allowedChannels
    }

    override fun findChannel(frequency: Int, wiFiChannelPair: Pair<WifiStrengthChannel, WifiStrengthChannel>) =
        if (isInBandRange(frequency)) channelFor(frequency, channelRange)
        else WifiStrengthChannel.EMPTY

    override fun getChannels() = listOf(channelRange)

    companion object {
        @JvmField
        val bandRange = 2400 to 2499

        @JvmField
        val channels = listOf(
            WifiStrengthChannel(1, 2412) to WifiStrengthChannel(13, 2472),
            WifiStrengthChannel(14, 2484) to WifiStrengthChannel(14, 2484)
        )

        @JvmField
        val channelRange = channels.first().first to channels.last().second
    }
}
