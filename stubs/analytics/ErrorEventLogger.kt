// Stand-in for the measurement SDK's error-event logging interface.
package analytics

import android.os.Bundle

interface ErrorEventLogger {
    fun logErrorEvent(event: Bundle?, str: String?)
}
