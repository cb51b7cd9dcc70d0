// Stands in for kotlinx-coroutines' Dispatchers under the name the decompiled callers use.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    val main: CoroutineDispatcher get() = Dispatchers.Main
    val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default
}
