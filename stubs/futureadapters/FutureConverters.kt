// Stand-in for kotlinx-coroutines-guava's Deferred.asListenableFuture (over androidx CallbackToFutureAdapter).
package futureadapters

import androidx.concurrent.futures.CallbackToFutureAdapter
import futures.ListenableFuture
import kotlinx.coroutines.Deferred

object FutureConverters {
    /**
     * Cancelling the future leaves the deferred running, unlike kotlinx-coroutines-guava, which
     * cancels it.
     */
    @Suppress("OPT_IN_USAGE")
    fun asListenableFuture(deferred: Deferred<*>): ListenableFuture<*> = DeferredFuture(CallbackToFutureAdapter.getFuture { completer ->
        deferred.invokeOnCompletion { error -> if (error == null) completer.set(deferred.getCompleted()) else completer.setException(error) }
        "asListenableFuture"
    })

    private class DeferredFuture(future: com.google.common.util.concurrent.ListenableFuture<Any?>) :
        ListenableFuture<Any?>, com.google.common.util.concurrent.ListenableFuture<Any?> by future
}
