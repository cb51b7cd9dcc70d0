/*
 * Starts a transfer-time estimate from the tools dialog when the size field is not empty: it
 * closes the result dialog, shows a calculating dialog and hands the work to a new thread.
 * "download" runs SwitchTask with code 4 after setting helper.timeout to 5000, and any other
 * fileType runs BackgroundTask with a fresh SpeedTestConfig.
 */
package app.wifi.callbacks

import android.widget.EditText
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.EstimatedtimeFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment
import java.util.Locale
import kotlin.jvm.internal.Ref
import speedtest.SpeedTestConfig
import tasks.SwitchTask

class ToolsCalculateAction(
    val inputField: EditText?,
    val fileType: String?,
    val fragment: ToolsFragment,
    val sizeRef: Ref.ObjectRef<String>
) : Function0<Unit> {
    override fun invoke() {
        if (inputField?.text.toString() != "") {
            if (fileType == "download") {
                fragment.resultDialog?.dismiss()
                fragment.showCalculatingDialog()
                // Example: "12" typed with unit "mb" gives "12MB", and the same string is also
                // stored in EstimatedtimeFragment.fileSize.
                val downloadSize = "${inputField?.text}${sizeRef.element.uppercase(Locale.ROOT)}"
                fragment.helper.timeout = 5000
                Thread(SwitchTask(4, fragment, downloadSize)).start()
                EstimatedtimeFragment.fileSize = "${inputField?.text}${sizeRef.element.uppercase(Locale.ROOT)}"
            } else {
                fragment.resultDialog?.dismiss()
                fragment.showCalculatingDialog()
                val uploadSize = "${inputField?.text}${sizeRef.element.uppercase(Locale.ROOT)}"
                val config = SpeedTestConfig()
                val minTimeout = fragment.minTimeout
                // A negative minTimeout keeps the config's own default timeout.
                if (minTimeout >= 0) {
                    config.timeout = minTimeout
                }
                Thread(BackgroundTask(config, fragment, uploadSize, 0)).start()
                EstimatedtimeFragment.fileSize = "${inputField?.text}${sizeRef.element.uppercase(Locale.ROOT)}"
            }
        }
    }
}
