// Stand-in for WifiUtils/UMP internals: the state factory, the consent tracker and the hotspot binding handle.
package wifi

interface StateFactory {
    fun buildState(): Any
}

class ConsentTracker {
    val lock = Any()
    var updatePending = false
}

class HotspotBinding(val parent: Any?)

class HotspotHandle(val binding: HotspotBinding)
