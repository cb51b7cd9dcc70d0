// Stand-in for Crashlytics' CrashlyticsController as the settings continuation uses it.
package crash

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

class CrashController {
    val reportManager = ReportManager()
    val reportsHandled = TaskCompletionSource<Any?>()

    class ReportManager {
        fun send(reports: Any?, executor: Executor) {}
    }

    companion object {
        fun prepare(controller: CrashController) {}
    }
}
