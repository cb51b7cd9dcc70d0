// Stand-in for the measurement SDK's upload service, local store, logger host and event recorder as the merged listener uses them.
package tracking

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import component.HostedComponent
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong

interface UploadCallback {
    fun onUploadComplete(appId: String?, status: Int, error: IOException?, response: ByteArray?, headers: Map<*, *>?)
}

interface LogTarget

class LogChannel {
    /**
     * Drops every message in this stub, whereas the SDK's logger writes loggable levels to the
     * Android log.
     */
    fun log(vararg args: Any?) {}
}

class Logger {
    val verbose = LogChannel()
    val serviceError = LogChannel()
    val internalError = LogChannel()
    val error = LogChannel()
    val debug = LogChannel()
    val serviceWarning = LogChannel()
    val internalWarning = LogChannel()
    val warning = LogChannel()
    val info = LogChannel()
}

class TrackingHost {
    val logger = Logger()

    companion object {
        fun ensureInitialized(component: Any?) {}
    }
}

class LogDispatcher(host: Any?) : HostedComponent(host)

class EventRecorder {
    fun recordEvent(origin: String, name: String, params: Bundle?, a: Boolean, b: Boolean, time: Long) {}
}

class Worker {
    fun checkOnWorkerThread() {}
}

class UploadSettings {
    val lastUploadTime = AtomicLong()
    val lastFailureTime = AtomicLong()
    val lastBackoffTime = AtomicLong()
}

class LocalStore(val host: Any?, private val database: SQLiteDatabase) {
    fun beginTransaction() = database.beginTransaction()
    fun setTransactionSuccessful() = database.setTransactionSuccessful()
    fun endTransaction() = database.endTransaction()
    fun checkOnWorkerThread() {}
    fun checkInitialized() {}
    fun getDatabase() = database
    fun markFailed(rowIds: Any?) {}
}

class NetworkState {
    /**
     * Always false in this stub, whereas the SDK checks ConnectivityManager for an active
     * connected network.
     */
    fun isConnected() = false
}

class UploadService(val store: LocalStore) {
    val settings = UploadSettings()
    val network = NetworkState()
    var pendingRowIds: Any? = null
    var toleratedRowIds: Collection<Long>? = null
    var nextUploadTime = 0L
    var uploadDisabledTime = 0L
    var uploading = false
    private val logger = Logger()

    fun worker() = Worker()
    fun checkReady() {}
    fun scheduleUpload() {}
    fun logger() = logger
    fun hasPendingUploads() = false
    fun uploadNext() {}
    fun onUploadFinished() {}

    companion object {
        fun ensureInitialized(component: Any?) {}
    }
}
