/*
 * Exposes one shared coroutine scope. Despite its name, it is a MainScope, so its coroutines run
 * on the main dispatcher by default.
 */
package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object TaskRunner {
    val background: CoroutineScope = MainScope()
}
