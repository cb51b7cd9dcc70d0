/*
 * Process-wide holder for the current activity, application context, settings and Wi-Fi scanner,
 * all filled by init. The lateinit fields throw UninitializedPropertyAccessException if read
 * before init, so init must run first. A later call replaces every field. Settings reads
 * enum-valued preferences by their names, and Configuration keeps one mutable capacity.
 */
package main

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import app.dalnelix.PreferenceStore
import scanner.WifiScanner

object MainContext {
    /**
     * Returns the object itself, the name Java callers use for a Kotlin object.
     */
    val INSTANCE get() = this
    lateinit var context: Context
    lateinit var mainActivity: Activity
    lateinit var scannerService: WifiScanner
    lateinit var settings: Settings
    val configuration = Configuration()
    val wiFiManagerWrapper get() = scannerService

    fun settings() = settings

    fun init(activity: Activity) {
        mainActivity = activity
        // Settings and the scanner are built from the application context, not from the activity
        // itself.
        context = activity.applicationContext
        settings = Settings(PreferenceStore(context))
        scannerService = WifiScanner(context.getSystemService(Context.WIFI_SERVICE) as WifiManager)
    }

    class Settings(val repository: PreferenceStore) {
        fun <T : Enum<T>> enumPreference(values: Array<T>, keyId: Int, default: T): T {
            val name = repository.getStringPreference(keyId, default.name)
            // Unknown stored names fall back to default. For example, a stored "BLUE" checked
            // against ThemeMode values matches nothing and returns the default.
            return values.firstOrNull { it.name == name } ?: default
        }
    }

    class Configuration {
        var capacity = 0
        /**
         * size is a read-only view of capacity.
         */
        val size get() = capacity
    }
}
