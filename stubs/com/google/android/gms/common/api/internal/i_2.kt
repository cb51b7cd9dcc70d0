// Stand-in for Play services' ListenerHolder (obfuscated name; c = its listener key).
package com.google.android.gms.common.api.internal

class i_2(@JvmField val c: Any?)
