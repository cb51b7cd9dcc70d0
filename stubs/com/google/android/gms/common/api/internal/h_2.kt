// Stand-in for Play services' ListenerHolder.Notifier (obfuscated name).
package com.google.android.gms.common.api.internal

interface h_2 {
    fun k(r: Any?)
}
