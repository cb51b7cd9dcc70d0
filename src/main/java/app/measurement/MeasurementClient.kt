/*
 * Turns the callback-style calls of Android's MeasurementManager into suspend functions. The
 * manager is fetched once from the given Context when the client is built, and every call shares
 * it. Each working method suspends in suspendCancellableCoroutine, wraps the continuation in a
 * ContinuationReceiver, and passes that receiver with an AdCallback to the manager. The coroutine
 * resumes once the manager reports back through the receiver.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.compat.ContinuationReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {
    val measurementManager: MeasurementManager

    init {
        measurementManager = context.getSystemService(MeasurementManager::class.java)
    }

    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> { _ ->
            MeasurementRequests.buildDeletionRequest()
            throw NullPointerException()
        }
    }

    /**
     * Suspends until the manager delivers the measurement API status, then returns that Int as the
     * result.
     */
    suspend fun getApiStatus(): Int = suspendCancellableCoroutine { continuation ->
        measurementManager.getMeasurementApiStatus(
            AdCallback(0),
            ContinuationReceiver(continuation)
        )
    }

    /**
     * A non-null InputEvent registers the source as a click, and null registers it as a view, as
     * the platform API defines.
     */
    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(
                attributionSource,
                inputEvent,
                AdCallback(0),
                ContinuationReceiver(continuation)
            )
        }
    }

    /**
     * Registers the trigger URI with the same receiver pattern and returns once the manager
     * reports back.
     */
    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(
                trigger,
                AdCallback(0),
                ContinuationReceiver(continuation)
            )
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> { _ ->
            MeasurementRequests.buildWebSourceRequest()
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> { _ ->
            MeasurementRequests.buildWebTriggerRequest()
            throw NullPointerException()
        }
    }
}
