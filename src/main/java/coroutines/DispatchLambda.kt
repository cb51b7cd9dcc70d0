/*
 * A one-argument function whose work depends on kind. Kind 0 runs a captured function through
 * DispatchUtils.callCatching and passes any non-null result to CoroutineSupport.handleException
 * with the captured context. Every other kind adds an observer, built by the FragmentState's
 * factory from the captured back-stack entry, to a fragment's view lifecycle.
 */
package coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavBackStackEntry
import coroutinecore.CoroutineSupport
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import navfragment.FragmentState

/** subclass of Lambda */
class DispatchLambda(val captured: Any?, val owner: Any?, val extra: Any?, val kind: Int)
    : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // The cast fails on a null or non-Throwable argument, so kind 0 must be called with a
            // Throwable, although its value is not used afterwards.
            val e = p as Throwable
            val r = DispatchUtils.callCatching(captured as Function1<*, *>, owner, null)
            if (r != null) CoroutineSupport.handleException(extra as CoroutineContext, r)
            Unit
        }
        else -> {
            val viewOwner = p as LifecycleOwner?
            val state = captured as FragmentState
            val pending = state.pendingOps
            val fragment = owner as Fragment
            // whether a recorded pair already carries this fragment's tag
            val matched = pending.any { (it as Pair<*, *>).second == fragment.tag }
            // An observer is added only when a view owner is passed in, no pending pair has this
            // fragment's tag as its second element, and the registry's d compares at or above
            // CREATED.
            if (viewOwner != null && !matched) {
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                if ((lifecycle as LifecycleRegistry).d.compareTo(Lifecycle.State.CREATED) >= 0)
                    lifecycle.a(state.observerFactory.invoke(extra as NavBackStackEntry) as LifecycleObserver)
            }
            Unit
        }
    }
}
