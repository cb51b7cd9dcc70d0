// Stand-in for the Firebase SharedPreferencesQueue (queue, preferences, key, separator).
package prefs

class PrefsWriter(val preferences: Any?, val key: Any?, val separator: Any?) {
    val queue: Any? = java.util.ArrayDeque<String>()
}
