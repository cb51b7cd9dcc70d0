/*
 * Handles clicks on the speed test history screen, with mode choosing the action. Mode 0 toggles
 * select-all, mode 1 closes the fragment's dialog, and any other mode launches a delete of the
 * fragment's items on the view model scope and then closes the dialog. The toggle keeps
 * fragment.allSelected in step with the adapter's displayedItems list.
 */
package app.wifi.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineLauncher
import app.wifi.tasks.DeleteSpeedTestsLauncher
import app.wifi.tasks.DeviceViewModel
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedTestHistoryFragment

class ClickListener(private val fragment: SpeedTestHistoryFragment, private val mode:Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode==0){
            if (!fragment.allSelected)  {
                fragment.allSelected = true
                if (fragment.adapter != null) {
                    val list = fragment.adapter!!.displayedItems

                    // The list is cleared and refilled in place rather than replaced, so the
                    // adapter's own displayedItems object is what goes to speedtestHistoryItem and
                    // is redrawn.
                    list.clear()
                    list.addAll(fragment.adapter!!.allItems)
                    fragment.adapter!!.speedtestHistoryItem.updateList(list)
                    fragment.adapter!!.notifyDataSetChanged()

                }
            } else {
                fragment.allSelected = false
                if (fragment.adapter != null) {
                    val list = fragment.adapter!!.displayedItems
                    list.clear()
                    fragment.adapter!!.speedtestHistoryItem.updateList(list)
                    fragment.adapter!!.notifyDataSetChanged()

                }

            }
        }
        else if (mode==1){
            fragment.dialog?.dismiss()
        }
        else{
            // The cast throws a ClassCastException unless the fragment's viewModel is a
            // DeviceViewModel.
            val vm = fragment.viewModel as DeviceViewModel
            CoroutineLauncher.launch(vm.viewModelScope,
                block = DeleteSpeedTestsLauncher(vm, fragment.items, null))

            fragment.dialog?.dismiss()
        }


    }
}
