/*
 * Wraps a Context to read string preferences by resource id from the default SharedPreferences,
 * and also returns the connectivity service and an initialized service component.
 */
package app.dalnelix

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import checks.Checks
import source.ValueSource
import support.ServiceComponent
import support.ServiceHub

class PreferenceStore : ValueSource {

    val context: Context

    /**
     * This constructor skips the Checks.notNull call made by the other one, and flag is never
     * read.
     */
    constructor(context: Context, flag: Boolean) {
        this.context = context
    }

    constructor(context: Context) {
        Checks.notNull(context)
        this.context = context
    }

    /**
     * Fetched from PreferenceManager on every access instead of being cached.
     */
    val defaultPreferences: SharedPreferences
        get() =
            PreferenceManager.getDefaultSharedPreferences(/* context = */ context)

    override fun get(): Any? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    fun component(): ServiceComponent {
        val component = ServiceHub.getInstance(context, null, null).component
        ServiceHub.checkInitialized(component)
        return component
    }

    fun getString(keyId: Int, defaultValue: String) = getStringPreference(keyId, defaultValue)

    fun getStringPreference(keyId: Int, defaultValue: String): String {

        val key = context.getString(keyId)
        val defaultPreferences = defaultPreferences

        // A missing key or stored null yields defaultValue. If reading throws, for instance
        // because the key holds a non-string value, the default is written over it asynchronously
        // with apply and then returned.
        return try {

            defaultPreferences
                .getString(key, defaultValue)
                ?: defaultValue
        } catch (e: Exception) {

            defaultPreferences
                .edit()
                .putString(key, defaultValue)
                .apply()

            defaultValue
        }
    }
}
