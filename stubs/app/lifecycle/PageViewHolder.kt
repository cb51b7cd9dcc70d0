// Stands in for ViewPager2's FragmentViewHolder under the name the decompiled callers use.
package app.lifecycle

typealias PageViewHolder = androidx.viewpager2.adapter.FragmentViewHolder
