/*
 * Fetches one Remote Config key, parses its JSON string with Gson and passes the result to a
 * callback. The public getRemoteConfig resets the Firebase instance, then applies a zero minimum
 * fetch interval and a default of "{}" for the key. It then calls fetchAndActivate. On success,
 * the private overload reads and parses the value. On failure, the listener gets null.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.firebase

import android.content.Context
import android.util.Log

import androidx.annotation.Keep

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import java.util.Collections

@Keep
class RemoteConfigDate(private val remoteTopic: String) {
    /**
     * Passed to setMinimumFetchIntervalInSeconds. At 0, fetches are not limited by the age of
     * cached values.
     */
    private var timeInMillis: Long = 0
    private var remoteConfig: FirebaseRemoteConfig? = null

    private fun getRemoteConfig(): Any? {
        getInstance()
        val rating_json_data = remoteConfig?.getString(remoteTopic)
        try {
            // These checks only log. Parsing below runs either way, and a key with no server value
            // falls back to the "{}" default.
            if (rating_json_data == null || rating_json_data.length == 0 || rating_json_data == "{}") {
                Log.e("ReadJSONvalue", rating_json_data!!)
            }
            Log.e("ReadJSONvalue", rating_json_data!!)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // Parsing into Any gives a map for a JSON object, a list for an array, a Double for a
        // number, or null for a null string.
        return Gson().fromJson(rating_json_data, Any::class.java)
    }

    fun getRemoteConfig(context: Context, listener: (Any?) -> Unit){
        // reset() clears fetched and activated values, defaults and settings. The next
        // getInstance() call applies the settings and the default again.
        getInstance()?.reset()
        remoteConfig = getInstance()
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener { task ->

            if(task.isSuccessful){
                val remoteData = getRemoteConfig()
                Log.e("RemoteConfigNew", "getRemoteConfig: $remoteData")
                listener(remoteData)
            }else{
                listener(null)
            }
        }
    }


    private fun getInstance(): FirebaseRemoteConfig? {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(timeInMillis).build()
        remoteConfig?.setConfigSettingsAsync(configSettings)
        // Gson serializes a bare Any() to "{}", so an unset key parses to an empty map.
        val default: MutableMap<String, Any> = Collections.singletonMap(remoteTopic, Gson().toJson(Any()))
        remoteConfig?.setDefaultsAsync(default)

        return remoteConfig
    }
}
