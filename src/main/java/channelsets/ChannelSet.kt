/*
 * Holds the sorted channel numbers 1, 5, 9 through 233: 59 values.
 */
package channelsets

import java.util.SortedSet

class ChannelSet(kind: Int) {
    val channels: SortedSet<Int> = (1..233 step 4).toSortedSet()
}
