/*
 * Declares twelve plain constants with no fields or methods. Their ordinals follow declaration
 * order, so reordering changes them.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

enum class ScanState {
    INIT,
    PERMISSION_REQUEST,
    LOCATION_RESOLUTION,
    WIFI_RESOLUTION,
    SCANNING,
    COMPLETED,
    CHECKING_INTERNET,
    WIFI_NOT_CONNECTED,
    PERMISSION_GRANT,
    LOCATION_PERMISSION_GRANTED,
    NoInternetConnected,
    InternetConnected
}
