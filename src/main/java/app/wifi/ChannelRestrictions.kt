/*
 * Selects channel numbers from a channel pair according to a country code.
 */
package app.wifi

object ChannelRestrictions {
    private val unii4 = setOf(169, 173, 177)

    private val excluded = mapOf(
        "US" to emptySet(),
        "CA" to emptySet(),
        "CN" to (100..144 step 4).toSet() + unii4
    )

    /**
     * Walks the channels in steps of 4 and keeps those in the country's set, falling back to
     * unii4: for 149..177 with an unknown code, the result is 169, 173 and 177.
     */
    fun channelsFor(pair: Pair<WifiStrengthChannel, WifiStrengthChannel>, countryCode: String): Iterable<Int> =
        (pair.first.channel..pair.second.channel step 4).filter { it in (excluded[countryCode] ?: unii4) }
}
