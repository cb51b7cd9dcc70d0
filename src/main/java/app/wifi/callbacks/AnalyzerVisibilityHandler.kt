/*
 * Toggles the analyzer screen between two bound views and fills its access point list, with mode
 * choosing the job. In mode 0 the value must be a Boolean. True shows view l and hides g, and
 * while the fragment is added it launches a sequence of WifiSeedTask(3), a mode 1 WifiScanAction
 * and a mode 1 handler. False does the reverse. Any other mode binds a new adapter over
 * WifiScanLists.scanList.
 */
package app.wifi.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.purchase.AppUtils
import app.util2.WifiScanLists
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AnalyzerFragment
import app.wifi.WifiSeedTask
import app.ui.adapters.SpeedTestHistoryAdapter

class AnalyzerVisibilityHandler(private val fragment: AnalyzerFragment,private val mode:Int) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        if (mode==0){
            if (value as Boolean) {
                if (fragment.isAdded) {
                    AppUtils.launchSequence(fragment.lifecycleScope,
                        WifiSeedTask(3), WifiScanAction(fragment=fragment, mode = 1), AnalyzerVisibilityHandler(fragment, 1))
                }
                AnalyzerFragment.binding?.l?.visibility = View.VISIBLE
                AnalyzerFragment.binding?.g?.visibility = View.GONE
            } else {
                AnalyzerFragment.binding?.l?.visibility = View.GONE
                AnalyzerFragment.binding?.g?.visibility = View.VISIBLE
            }
        }
        else{
            if (fragment.isAdded) {
                // Each call sets a fresh layout manager and adapter, so the list shows whatever
                // scanList holds at that moment.
                val layoutManager1 = LinearLayoutManager(fragment.requireActivity())
                fragment.acesspoint_recyclerview.layoutManager = layoutManager1
                val adapter1 = SpeedTestHistoryAdapter(
                    fragment.requireActivity(),
                    WifiScanLists.scanList,fragment
                )
                fragment.acesspoint_recyclerview.adapter = adapter1
            }
        }

    }
}
