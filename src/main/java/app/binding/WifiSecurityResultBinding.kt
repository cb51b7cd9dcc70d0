/*
 * Picks channel data by kind: kind 4 gives two country codes and the sorted sets 1–11 and 1–13,
 * and any other kind derives its values from Wifi5GhzChannels.
 */
package app.binding

import app.wifi.Wifi5GhzChannels
import java.util.TreeSet

class WifiSecurityResultBinding(kind: Int) {
    val baseSet: Any
    val channels: Any
    val extraChannels: Any

    init {
        if (kind == 4) {
            baseSet = setOf("US", "CA")
            channels = TreeSet((1..11).toList())
            extraChannels = TreeSet((1..13).toList())
        } else {
            // Expands each pair's channel range in steps of 4. For example, 36 to 48 gives 36, 40,
            // 44 and 48.
            baseSet = Wifi5GhzChannels.channels.flatMap { (it.first.channel..it.second.channel step 4).toList() }.toSet()
            channels = Wifi5GhzChannels.channels
            extraChannels = emptyList<Any>()
        }
    }
}
