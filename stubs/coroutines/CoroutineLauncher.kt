// Stands in for kotlinx-coroutines' launch$default / async under the name the decompiled callers use.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineLauncher {
    /**
     * Ignores start and always uses CoroutineStart.DEFAULT, unlike kotlinx's launch.
     */
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any?, start: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { (block as suspend CoroutineScope.() -> Any?)() }

    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Any?): Deferred<Any?> = scope.async { block() }
}
