/*
 * Speed-test callback whose behaviour depends on kind. With kind 0 it drives a
 * CheckSpeedTestFragment: reports go to the speedometer, a download completion is stored and
 * starts the fragment's next run, and any other-mode completion is stored as upload and then runs
 * ping(5). finish then publishes the formatted results to SpeedtestResultFragment before
 * navigating. Any other kind only forwards the final rate inside a SwitchTask.
 */
package app.wifi.callbacks

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.values.DecimalValue
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CheckSpeedTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedtestResultFragment
import com.github.anastr.speedviewlib.PointerSpeedometer
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError
import fr.bmartel.speedtest.model.SpeedTestMode
import java.util.Locale
import tasks.SwitchTask

class SpeedTestResultListener(val target: Any, val kind: Int) : ISpeedTestListener {
    /**
     * All fragment and view work is posted through this main-thread handler.
     */
    val main = Handler(Looper.getMainLooper())
    var download: SpeedTestReport? = null
    var upload: SpeedTestReport? = null

    override fun onProgress(percent: Float, report: SpeedTestReport) {
        if (kind == 0) main.post { show(report) }
    }

    override fun onCompletion(report: SpeedTestReport) {
        if (kind != 0) {
            main.post(SwitchTask(6, target, DecimalValue(report.transferRateBit)))
            return
        }
        main.post {
            val fragment = target as CheckSpeedTestFragment
            // The fragment may have left between the callback and this post, so nothing runs once
            // it is no longer added.
            if (!fragment.isAdded) return@post
            show(report)
            if (report.speedTestMode == SpeedTestMode.DOWNLOAD) {
                download = report
                // Runs on its own thread, which keeps the main thread free while the next run
                // proceeds.
                Thread { fragment.speedTest.start(fragment.speedTest.timeout, fragment.speedTestUrl) }.start()
            } else {
                upload = report
                Thread {
                    // The result is read as ping, jitter and loss at indices 0 to 2, so finish
                    // needs at least three values.
                    val probe = fragment.speedTest.ping(5)
                    main.post { finish(fragment, probe) }
                }.start()
            }
        }
    }

    override fun onError(speedTestError: SpeedTestError, errorMessage: String) {
        if (kind == 0) main.post { (target as CheckSpeedTestFragment).startSpeedTestDelayed() }
    }

    fun show(report: SpeedTestReport) {
        val binding = (target as CheckSpeedTestFragment).binding ?: return
        // Converts bits per second to megabits: 12,345,678 gives 12.345678, shown as 12.35 Mbps.
        val mbps = report.transferRateBit.toFloat() / 1e6f
        (binding.speedometer as PointerSpeedometer).speedTo(mbps)
        (if (report.speedTestMode == SpeedTestMode.DOWNLOAD) binding.titleView else binding.actionLayout as TextView).text = mbps(report)
    }

    fun finish(fragment: CheckSpeedTestFragment, probe: FloatArray) {
        if (!fragment.isAdded) return
        // Both reports must already be stored, otherwise !! throws.
        SpeedtestResultFragment.downloadSpeed = mbps(download!!)
        SpeedtestResultFragment.uploadSpeed = mbps(upload!!)
        // Locale.US keeps the decimal point fixed, and %.0f rounds, so 23.6 becomes 24 ms.
        SpeedtestResultFragment.pingSpeed = String.format(Locale.US, "%.0f ms", probe[0])
        SpeedtestResultFragment.jitter = String.format(Locale.US, "%.0f ms", probe[1])
        SpeedtestResultFragment.packetLoss = String.format(Locale.US, "%.0f%%", probe[2])
        fragment.binding?.let {
            (it.secondaryResultText as TextView).text = SpeedtestResultFragment.pingSpeed
            it.resultText.text = SpeedtestResultFragment.jitter
            (it.resultView as TextView).text = SpeedtestResultFragment.packetLoss
        }
        CheckSpeedTestFragment.showResults(fragment)
        fragment.showAdAndNavigate()
    }

    companion object {
        @JvmStatic
        fun mbps(report: SpeedTestReport): String = String.format(Locale.US, "%.2f Mbps", report.transferRateBit.toDouble() / 1e6)
    }
}
