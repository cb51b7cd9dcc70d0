/*
 * Pairs a channel number with its frequency in MHz. Instances sort by channel and then by
 * frequency. Equality and hashing use both fields, so ordering agrees with equals. EMPTY, (0, 0),
 * is what band lookups return for a frequency outside their range.
 */
package app.wifi

class WifiStrengthChannel(
    val channel: Int,
    val frequency: Int
) : Comparable<WifiStrengthChannel> {
    override fun compareTo(other: WifiStrengthChannel) = compareBy<WifiStrengthChannel> { it.channel }
        .thenBy { it.frequency }.compare(this, other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WifiStrengthChannel) return false
        return channel == other.channel && frequency == other.frequency
    }

    /**
     * Int hashes are the value itself, so (1, 2412) hashes to 1 × 31 + 2412 = 2443.
     */
    override fun hashCode(): Int = channel.hashCode() * 31 + frequency.hashCode()

    override fun toString(): String = "WiFiStrengthChannel(channel=$channel, frequency=$frequency)"

    companion object {
        @JvmField
        val EMPTY = WifiStrengthChannel(0, 0)
    }
}
