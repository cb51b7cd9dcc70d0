package app.wifidetail

/**
 * Every field is a mutable String, even channel and link speed; equality compares all nine.
 */
data class WifiInfoDetail (
    var wifiname: String,
    var signalstrength: String,
    var signalstrengthhealth: String,
    var channel: String,
    var security: String,
    var ipaddress: String,
    var linkspeed: String,
    var macaddress: String,
    var frequency: String,
)
