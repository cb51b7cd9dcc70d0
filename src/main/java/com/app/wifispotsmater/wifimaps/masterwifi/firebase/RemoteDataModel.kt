/*
 * Holds one settings entry per named JSON key, filled through Gson, where each SerializedName
 * string decides which JSON key fills which property. All 32 properties share the type
 * RemoteDetailSettings and the same default built from an empty string. Blank lines split them
 * into a group of 20, a group of 5 "Rewarded" keys, and a group of 7. Since every constructor
 * parameter has a default, Kotlin also emits a parameterless constructor that Gson can call, so
 * keys absent from the JSON keep their defaults.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.firebase

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the JSON keys exactly as the SerializedName strings are written, so a Kotlin
 * property can be renamed freely, but editing a string such as "WhoisconnectedNative" changes
 * which key is read. A new entry needs both a property and a default value here, or the
 * parameterless constructor is no longer generated.
 */
data class RemoteDataModel(
    @SerializedName("MainBanner") val mainBanner: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("HomeNative") val homeNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("SpeedTestNative") val speedTestNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("ToolsNative") val toolsNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("AnalyzerNative") val analyzerNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("PasswordNative") val passwordNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("ViewWifiDetailsNative") val viewWifiDetailsNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("VideoQualityTestNative") val videoQualityTestNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("PasswordManagerNative") val passwordManagerNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("WhoisconnectedNative") val whoisconnectedNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("WifiHotspotNative") val wifiHotspotNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("PingTestNative") val pingTestNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("SignalStrengthNative") val signalStrengthNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("SelectVideoNative") val selectVideoNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("CalculateVideoNative") val calculateVideoNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("VideoUploadResultNative") val videoUploadResultNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("PasswordGeneratorNative") val passwordGeneratorNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("WifiQrShareNative") val wifiQrShareNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("LanguageNative") val languageNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("ExitNative") val exitNative: RemoteDetailSettings = RemoteDetailSettings(""),

    @SerializedName("VideoTestResultRewarded") val videoTestResultRewarded: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("ShowPasswordRewarded") val showPasswordRewarded: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("SpeedTestResultRewarded") val speedTestResultRewarded: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("VideoUploadTimeResultRewarded") val videoUploadTimeResultRewarded: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("SignalStrengthResultRewarded") val signalStrengthResultRewarded: RemoteDetailSettings = RemoteDetailSettings(""),


    @SerializedName("UniversalHighInter") val universalHighInter: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("UniversalLowInter") val universalLowInter: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("FirstClickInter") val firstClickInter: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("CounterInter") val counterInter: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("AddPasswordInter") val addPasswordInter: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("InAppInter") val inAppInter: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("AppOpen") val appOpen: RemoteDetailSettings = RemoteDetailSettings(""),
) {
    // Replaces the toString the data class would generate, so logging this model or using it in a
    // string template yields empty text instead of listing the 32 settings. The equals, hashCode
    // and copy methods still come from the data class.
    override fun toString(): String {
        return ""
    }
}
