// Stand-in for Crashlytics' KeysMap (sized map of custom keys).
package keys

class KeyValueMap(val maxEntries: Int) {
    val entries: MutableMap<Any?, Any?> = HashMap()
}
