package app.wifi.scan

/**
 * Data class equality pairs bssid and ssid, fitting it for map keys.
 */
data class CacheKey(val bssid: String, val ssid: String)
