/*
 * Writes one subscription price string into the matching price label on InAppFourActivity and
 * keeps a copy in WifiController, chosen by field.
 */
package app.dialogs

import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFourActivity

class TextUpdater(private val activity: InAppFourActivity, private val field: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        with(activity){
            // 0 selects the weekly price, 1 selects the similar price stored as
            // timeronemonthprice, and any other value selects the other price stored as
            // timerthreemonthprice.
            when (field)  {
                0 -> {
                    InAppFourActivity.TAG
                    // If binding is null, the label is skipped but the WifiController value below
                    // is still stored.
                    binding?.tvWeeklyPrice?.text = value
                    WifiController.timerweeklyprice = value
                }
                1 -> {
                    InAppFourActivity.TAG
                    binding?.tvSimilarPrice?.text = value
                    WifiController.timeronemonthprice = value
                }
                else -> {
                    InAppFourActivity.TAG
                    binding?.tvOtherPrice?.text =  value
                    WifiController.timerthreemonthprice = value
                }
            }
        }
    }
}
