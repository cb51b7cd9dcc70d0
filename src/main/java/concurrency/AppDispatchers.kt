package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Background scope of the select-video query sequence. */
object AppDispatchers {
    val background: CoroutineScope = CoroutineScope(Dispatchers.Default)
}
