// Stand-in for ViewPager2's FragmentStateAdapter internals (its fragment manager and placeFragmentInViewHolder).
package app.ui.adapters

import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentViewHolder

abstract class AdapterHolder(val fragmentManager: FragmentManager) {
    abstract fun placeFragment(holder: FragmentViewHolder)
}
