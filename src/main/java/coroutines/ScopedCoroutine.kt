/*
 * Wraps a caller's continuation so the coroutine's final state, turned into a Result by
 * Outcome.toResult, goes back to that caller. afterResume resumes the intercepted delegate through
 * DispatchUtils, while resumeWithState resumes the delegate directly.
 */
package coroutines

import coroutinecore.AbstractCoroutine
import coroutinecore.Outcome
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Coroutine that hands its final state back to the wrapped continuation.
 */
open class ScopedCoroutine<T>(
    val delegate: Continuation<T>,
    context: CoroutineContext,
) : AbstractCoroutine<T>(context, true), CoroutineStackFrame {
    final override fun isScoped(): Boolean = true
    /**
     * Returns null when the delegate is not itself a stack frame.
     */
    final override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame
    override fun afterResume(state: Any?) {
        DispatchUtils.resumeIntercepted(delegate.intercepted(), Outcome.toResult(state), null)
    }

    override fun resumeWithState(state: Any?) = delegate.resumeWith(Outcome.toResult(state))
}
