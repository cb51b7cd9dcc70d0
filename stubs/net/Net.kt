// Stand-in for Volley's Request/Response, ResponseDeliveryRunnable and ExecutorDelivery's handler executor.
package net

import android.os.Handler
import com.google.android.gms.internal.ads.xy
import java.util.concurrent.Executor

open class NetRequest {
    open fun markDelivered() {}
    open fun addMarker(tag: String) {}
}

class NetResponse

class DeliveryRunnable(val request: NetRequest, val response: NetResponse, val runnable: xy, val kind: Int) : Runnable {
    /**
     * Does nothing, whereas Volley's delivers the response and then runs the runnable.
     */
    override fun run() {}
}

class HandlerExecutor(val handler: Handler, val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
