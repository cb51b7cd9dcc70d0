// Stand-in for kotlinx-coroutines' internal resumeCancellableWith and callUndeliveredElementCatchingException.
package coroutines

import kotlin.coroutines.Continuation

object DispatchUtils {
    /**
     * Resumes in place and drops onCancellation; kotlinx dispatches.
     */
    fun <T> resumeIntercepted(continuation: Continuation<T>, result: Result<T>, onCancellation: Any?) = continuation.resumeWith(result)

    @Suppress("UNCHECKED_CAST")
    fun callCatching(function: Function1<*, *>, element: Any?, undelivered: Any?): Throwable? =
        runCatching { (function as (Any?) -> Any?).invoke(element) }.exceptionOrNull()
}
