/*
 * Base frequency band holding an inclusive frequency range and its channel pairs. The overridable
 * hooks default to allowing no channel and returning WifiStrengthChannel.EMPTY. channelFor maps a
 * frequency inside a pair to a channel number.
 */
package app.wifi

abstract class WifiBand(
    val range: Pair<Int, Int>,
    val channelPairs: List<Pair<WifiStrengthChannel, WifiStrengthChannel>>
) {
    open fun isAllowedInCountry(channelNumber: Int, country: String) = isChannelAllowed(channelNumber, country)

    open fun isChannelAllowed(channel: Int, country: String) = false

    open fun findChannel(frequency: Int, wiFiChannelPair: Pair<WifiStrengthChannel, WifiStrengthChannel>) =
        getChannelRange(frequency, wiFiChannelPair)

    open fun getChannelRange(channel: Int, wiFiChannelPair: Pair<WifiStrengthChannel, WifiStrengthChannel>) =
        WifiStrengthChannel.EMPTY

    open fun getChannels() = getWiFiChannelPairs()

    open fun getWiFiChannelPairs() = channelPairs

    /**
     * Goes through getChannels, so overriding either getChannels or getWiFiChannelPairs changes
     * the result.
     */
    fun pairs() = getChannels()

    fun isInBandRange(frequency: Int) = frequency in range.first..range.second

    fun isInRange(frequency: Int) = isInBandRange(frequency)

    /**
     * Uses five frequency units per channel with integer division: with first at channel 36 and
     * 5180, a frequency of 5200 gives channel 40, and 5202 also gives 40.
     */
    fun channelFor(frequency: Int, pair: Pair<WifiStrengthChannel, WifiStrengthChannel>) = when (frequency) {
        pair.second.frequency -> pair.second
        in pair.first.frequency..pair.second.frequency ->
            WifiStrengthChannel(pair.first.channel + (frequency - pair.first.frequency) / 5, frequency)
        else -> WifiStrengthChannel.EMPTY
    }
}

typealias BaseChannelSet = WifiBand
