/*
 * Tools-screen speed-test callback that removes itself from the helper's listener list on
 * completion or error. It then posts the outcome to the main thread: either a result task carrying
 * the rate, label and mode, or an error toast.
 */
package app.wifi.callbacks

import android.os.Handler
import android.os.Looper
import app.purchase.AppUtils
import app.values.DecimalValue
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError

class ToolsSpeedTestListener(val fragment: ToolsFragment, val label: String, val mode: Int) : ISpeedTestListener {
    override fun onProgress(percent: Float, report: SpeedTestReport) {}

    override fun onCompletion(report: SpeedTestReport) {
        fragment.helper.listeners.remove(this)
        Handler(Looper.getMainLooper()).post(SpeedTestResultTask(fragment, DecimalValue(report.transferRateBit), label, mode))
    }

    override fun onError(speedTestError: SpeedTestError, errorMessage: String) {
        fragment.helper.listeners.remove(this)
        Handler(Looper.getMainLooper()).post {
            fragment.calculatingDialog?.dismiss()
            // requireActivity throws when the fragment is detached, hence the isAdded check; the
            // dialog is dismissed either way.
            if (fragment.isAdded) AppUtils.showToast(fragment.requireActivity(), errorMessage)
        }
    }
}
