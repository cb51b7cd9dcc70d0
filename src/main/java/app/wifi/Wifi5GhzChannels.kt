/*
 * Defines the 5 GHz band as 4900–5899 MHz, in three channel blocks: 36–64, 100–144 and 149–177.
 * findChannel, unlike the 2.4 GHz version, maps a frequency inside the pair the caller gives.
 * isAllowedInCountry builds the allowed set in steps. It starts from baseSet and removes the
 * channels ChannelRestrictions gives for each pair in channels. It then adds those given for each
 * pair in extraChannels and tests whether the number is in the result.
 */
package app.wifi

import app.binding.WifiSecurityResultBinding
import app.permission.PermissionResultCallback
import app.purchase.LocaleHolder
import app.util2.AppUtils
import java.util.Locale

class Wifi5GhzChannels(
    bandRange: Pair<Int, Int>,
    channels: List<Pair<WifiStrengthChannel, WifiStrengthChannel>>
) : WifiBand(bandRange, channels) {
    override fun isAllowedInCountry(channelNumber: Int, country: String): Boolean {
        val locale = LocaleHolder.locales.firstOrNull {
            AppUtils.toCountryCode(country, Locale.getDefault()) == it.country
        } ?: LocaleHolder.defaultLocale
        WifiSecurityResultBinding(4)
        val binding = WifiSecurityResultBinding(3)
        PermissionResultCallback(4)
        val countryCode = locale.country

        val allChannels = binding.baseSet as Set<Int>
        val excludedChannels = (binding.channels as List<Pair<WifiStrengthChannel, WifiStrengthChannel>>)
            .flatMap { ChannelRestrictions.channelsFor(it, AppUtils.toCountryCode(countryCode, Locale.getDefault())) }
            .toSet()
        // The subtraction runs before the union, so a channel listed in both pair lists still ends
        // up allowed.
        val remainingChannels = allChannels.subtract(excludedChannels)
        val includedChannels = (binding.extraChannels as List<Pair<WifiStrengthChannel, WifiStrengthChannel>>)
            .flatMap { ChannelRestrictions.channelsFor(it, AppUtils.toCountryCode(countryCode, Locale.getDefault())) }
            .toSet()
        // toSortedSet only orders the channels; membership is the same as in the unsorted union.
        return channelNumber in remainingChannels.union(includedChannels).toSortedSet()
    }

    override fun findChannel(frequency: Int, wiFiChannelPair: Pair<WifiStrengthChannel, WifiStrengthChannel>) =
        if (isInBandRange(frequency)) channelFor(frequency, wiFiChannelPair)
        else WifiStrengthChannel.EMPTY

    override fun getChannels() = Companion.channels

    companion object {
        @JvmField
        val channels = listOf(
            WifiStrengthChannel(36, 5180) to WifiStrengthChannel(64, 5320),
            WifiStrengthChannel(100, 5500) to WifiStrengthChannel(144, 5720),
            WifiStrengthChannel(149, 5745) to WifiStrengthChannel(177, 5885)
        )

        /**
         * Covers wider than the channel blocks, from 4900 up to 5899 MHz.
         */
        @JvmField
        val bandRange = 4900 to 5899
    }
}
