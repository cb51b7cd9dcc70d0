package app.purchase

import android.widget.TextView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFirstActivity

/**
 * Writes plan [plan]'s name into [planView] and its price into [priceView]: 0 weekly, 1 and 4 weekly
 * trial, 2 monthly trial, 3 yearly trial (no yearly product is registered, so no price).
 */
class PlanViewUpdater(
    private val planView: TextView,
    private val activity: InAppFirstActivity,
    private val priceView: TextView,
    private val plan: Int
) : Runnable {
    override fun run() {
        planView.text = activity.resources.getStringArray(R.array.paywall_plans)[plan]
        priceView.text = when (plan) {
            0 -> WifiController.weeklyprice
            2 -> WifiController.timeronemonthprice
            3 -> ""
            else -> WifiController.weeklytrailprice
        }
    }
}
