// Stand-in for Volley's HttpResponse and ByteArrayPool, merged under one obfuscated name.
package com.android.volley.toolbox

class a_2(@JvmField val a: Int, @JvmField val c: List<*>, @JvmField val b: Int, @JvmField val d: Any?) {
    constructor() : this(0, emptyList<Any?>(), 0, null)
}
