/*
 * Holds one network's details as display strings; ssid is a read-only alias of wifiName, and
 * @JvmField exposes three properties as plain Java fields.
 */
package app.wifidetail

data class WifiInfoDetail (
    @JvmField var wifiName: String,
    var signalStrength: String,
    var signalStrengthHealth: String,
    var channel: String,
    var security: String,
    @JvmField var ipAddress: String,
    var linkSpeed: String,
    @JvmField var macAddress: String,
    var frequency: String,
) {
    val ssid get() = wifiName
}
