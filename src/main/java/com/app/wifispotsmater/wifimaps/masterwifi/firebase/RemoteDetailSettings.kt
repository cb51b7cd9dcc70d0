/*
 * Gson model for one remote detail setting. The JSON names "id" and "show" map to key and value.
 * Every parameter has a default, so missing JSON fields keep these defaults.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.firebase

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemoteDetailSettings(
    @SerializedName("id")
    val key: String = "off",
    @SerializedName("show")
    val value: Boolean = false,
    @SerializedName("location")
    val location: String = "down",
    @SerializedName("cta_color")
    val cta_color: String = "#7A6CEF"
) {
    /**
     * cta_color is left out of this text.
     */
    override fun toString(): String {
        return "( Key:  $key, value : $value , location: $location)"
    }
}
