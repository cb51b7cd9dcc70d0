/*
 * Pairs a network name with its password, plus a mutable isShowing flag that defaults to false.
 */
package app.wifidetail

data class WifiMaps(
    val wifiName: String,
    val password: String,
    var isShowing: Boolean = false
)
