package com.app.wifispotsmater.wifimaps.masterwifi.firebase

import com.google.gson.annotations.SerializedName

data class RemoteDataModel(
    @SerializedName("MainBanner") val MainBanner: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("HomeNative") val HomeNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("SpeedTestNative") val SpeedTestNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("ToolsNative") val ToolsNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("AnalyzerNative") val AnalyzerNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("PasswordNative") val PasswordNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("ViewWifiDetailsNative") val ViewWifiDetailsNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("VideoQualityTestNative") val VideoQualityTestNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("PasswordManagerNative") val PasswordManagerNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("WhoisconnectedNative") val WhoisconnectedNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("WifiHotspotNative") val WifiHotspotNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("PingTestNative") val PingTestNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("SignalStrengthNative") val SignalStrengthNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("SelectVideoNative") val SelectVideoNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("CalculateVideoNative") val CalculateVideoNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("VideoUploadResultNative") val VideoUploadResultNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("PasswordGeneratorNative") val PasswordGeneratorNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("WifiQrShareNative") val WifiQrShareNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("LanguageNative") val LanguageNative: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("ExitNative") val ExitNative: RemoteDetailSettings = RemoteDetailSettings(""),

    @SerializedName("VideoTestResultRewarded") val VideoTestResultRewarded: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("ShowPasswordRewarded") val ShowPasswordRewarded: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("SpeedTestResultRewarded") val SpeedTestResultRewarded: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("VideoUploadTimeResultRewarded") val VideoUploadTimeResultRewarded: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("SignalStrengthResultRewarded") val SignalStrengthResultRewarded: RemoteDetailSettings = RemoteDetailSettings(""),


    @SerializedName("UniversalHighInter") val UniversalHighInter: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("UniversalLowInter") val UniversalLowInter: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("FirstClickInter") val FirstClickInter: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("CounterInter") val CounterInter: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("AddPasswordInter") val AddPasswordInter: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("InAppInter") val InAppInter: RemoteDetailSettings = RemoteDetailSettings(""),
    @SerializedName("AppOpen") val AppOpen: RemoteDetailSettings = RemoteDetailSettings(""),
) {
    // Overrides the generated data class toString, so logging this model or putting it in a string
    // template yields an empty string rather than the field values. The generated equals, hashCode
    // and copy are unaffected.
    override fun toString(): String {
        return ""
    }
}
