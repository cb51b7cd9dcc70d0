/*
 * Wraps a Kotlin function as a LiveData observer whose equality follows the wrapped function.
 */
package app.dialogs

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(private val kind: Int, private val callback: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(result: Any?) {
        callback.invoke(result)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Two wrappers around the same callback compare equal, so removing an observer built from the
     * same function matches the registered one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

    override fun hashCode(): Int = callback.hashCode()
}
