/*
 * Turns a measured rate into an estimated transfer time for the file size in label, stores it with
 * the direction on EstimatedtimeFragment, and reopens that screen. Mode 0 marks the estimate as
 * download and every other mode as upload; both branches share the same steps. Nothing happens
 * unless the tool fragment's calculating dialog is still showing.
 */
package app.wifi.callbacks

import androidx.navigation.fragment.NavHostFragment
import app.values.DecimalValue
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.EstimatedtimeFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment
import java.math.BigDecimal

class SpeedTestResultTask(
    val toolsFragment: ToolsFragment,
    val result: DecimalValue,
    val label: String,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The BigDecimal's text, with any percent sign removed, is multiplied by 100 and
                // rounded: 12.345 becomes 1234.5, rounded to 1235, then divided by 1E8 below. The
                // cast and parsing run outside the try, so their failures are not caught here.
                val rate = Math.round((result.value as BigDecimal).toString().replace("%", "").toDouble() * 100).toString()
                try {
                    // Scaled rate back in Mbit/s
                    val divided = (rate.toLong() / 1E8).toString()
                    val transfer = divided
                    if (toolsFragment.calculatingDialog?.isShowing == true) {
                        toolsFragment.calculatingDialog?.dismiss()
                        EstimatedtimeFragment.estimatedTime = ToolsFragment.formatTransferTime(ToolsFragment.parseFileSize(label), transfer.toDouble())
                        EstimatedtimeFragment.mode = "download"
                        // Pops back to an existing estimatedtimeFragment entry, keeping it, and
                        // then navigating pushes a new instance of that screen on top.
                        NavHostFragment.findNavController(toolsFragment).popBackStack(R.id.estimatedtimeFragment, false)
                        NavHostFragment.findNavController(toolsFragment).navigate(R.id.estimatedtimeFragment)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Same computation as mode 0; only the stored mode string differs.
                val rate = Math.round((result.value as BigDecimal).toString().replace("%", "").toDouble() * 100).toString()
                try {
                    // Scaled rate back in Mbit/s
                    val divided = (rate.toLong() / 1E8).toString()
                    val transfer = divided
                    if (toolsFragment.calculatingDialog?.isShowing == true) {
                        toolsFragment.calculatingDialog?.dismiss()
                        EstimatedtimeFragment.estimatedTime = ToolsFragment.formatTransferTime(ToolsFragment.parseFileSize(label), transfer.toDouble())
                        EstimatedtimeFragment.mode = "upload"
                        NavHostFragment.findNavController(toolsFragment).popBackStack(R.id.estimatedtimeFragment, false)
                        NavHostFragment.findNavController(toolsFragment).navigate(R.id.estimatedtimeFragment)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
