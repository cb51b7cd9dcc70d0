/*
 * Supplies the pages of a ViewPager2, building a new fragment each time FragmentStateAdapter asks
 * for a position.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AnalyzerFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.HomeFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordsFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment

class MainPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * Must match the positions createFragment handles, so the pager only ever requests positions 0
     * through 4.
     */
    override fun getItemCount(): Int = 5

    /**
     * Position 4, and any value not matched above, falls to the else branch and gets a
     * PasswordsFragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> SpeedTestFragment()
        2 -> ToolsFragment()
        3 -> AnalyzerFragment()
        else -> PasswordsFragment()
    }
}
