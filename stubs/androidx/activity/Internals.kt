// Stand-in for androidx.activity internals under their obfuscated names (the fully-drawn reporter's runnable holder, its executor).
package androidx.activity

class m_2 {
    var c: Runnable? = null
}

class o {
    companion object {
        fun a(target: o) {}
    }
}
