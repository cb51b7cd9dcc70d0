// Stand-ins for kotlinx-coroutines' internal AbstractCoroutine, result-state conversion and exception handling.
package coroutinecore

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class AbstractCoroutine<T>(override val context: CoroutineContext, val active: Boolean) : Continuation<T> {
    open fun isScoped(): Boolean = false
    open fun afterResume(state: Any?) {}
    open fun resumeWithState(state: Any?) {}
    fun getStackTraceElement(): StackTraceElement? = null

    /**
     * Passes the raw value or exception straight to afterResume, skipping kotlinx's completion and
     * wait for children.
     */
    override fun resumeWith(result: Result<T>) {
        afterResume(result.exceptionOrNull() ?: result.getOrNull())
    }
}

object Outcome {
    @Suppress("UNCHECKED_CAST")
    fun <T> toResult(state: Any?): Result<T> = if (state is Throwable) Result.failure(state) else Result.success(state as T)
}

object CoroutineSupport {
    @OptIn(InternalCoroutinesApi::class)
    fun handleException(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}
