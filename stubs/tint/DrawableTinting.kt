// Stand-in name for androidx.core's DrawableCompat.
package tint

typealias DrawableTinting = androidx.core.graphics.drawable.DrawableCompat
