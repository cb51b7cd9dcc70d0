// Stand-in for lifecycle's ProcessLifecycleOwner (obfuscated name).
package androidx.lifecycle

class U_2(owner: LifecycleOwner) {
    var b = 0
    var c = 0
    var d = true
    var f = true
    val h = Registry(owner)

    class Registry(owner: LifecycleOwner) {
        private val registry = LifecycleRegistry(owner)

        fun e(event: Lifecycle.Event) = registry.handleLifecycleEvent(event)
    }
}
