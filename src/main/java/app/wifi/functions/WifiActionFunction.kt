/*
 * Function object whose kind picks its job. Kind 10 loads a SpeedTest list into a
 * SpeedTestHistoryFragment and its adapter, then toggles the empty-state views. Kind 12 toggles a
 * WifiSecurityFragment's layouts from a Boolean. Every kind returns Unit.
 */
package app.wifi.functions

import android.view.View
import app.db.schema.SpeedTest
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedTestHistoryFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiSecurityFragment

class WifiActionFunction(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<SpeedTest>
                val fragment = target as SpeedTestHistoryFragment
                fragment.allItems = list
                fragment.adapter?.let {
                    it.items = list
                    // The adapter's history rows read context, so it is set before the refresh.
                    it.context = fragment.requireContext()
                    it.fragment = fragment
                    it.notifyDataSetChanged()
                }
                // An empty list shows both empty-state views and hides the list; a non-empty list
                // does the reverse.
                val empty = if (list.isEmpty()) View.VISIBLE else View.GONE
                (fragment.binding?.nofilesfound as View?)?.visibility = empty
                (fragment.binding?.nofilestxt as View?)?.visibility = empty
                (fragment.binding?.recyclerview as View?)?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
            12 -> {
                val fragment = target as WifiSecurityFragment
                // Only an exact true shows the action layout; false, null or any non-Boolean value
                // shows the content instead.
                fragment.binding?.actionLayout?.visibility = if (p1 == true) View.VISIBLE else View.GONE
                fragment.binding?.contentLayout?.visibility = if (p1 == true) View.GONE else View.VISIBLE
            }
        }
        return Unit
    }
}
