package tint

typealias DrawableTintCompat = androidx.core.graphics.drawable.DrawableCompat
