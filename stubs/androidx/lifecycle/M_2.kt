// Stand-ins for lifecycle's MediatorLiveData sources and CoroutineLiveData block runner/blocks (R8 names).
package androidx.lifecycle

open class M_2 {
    @JvmField val l: Iterable<*> = emptyList<Any?>()
    open fun e() {}
    open fun f() {}
}

class d_2 {
    @JvmField var f: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
}

class b_2(val runner: d_2, val completion: Any?)

class c_2(val runner: d_2, val completion: Any?)
