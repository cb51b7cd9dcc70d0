// Stands in for kotlinx-coroutines' Dispatchers (Default, Main) under the name the decompiled callers use.
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object DefaultDispatchers {
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Default
    val main: MainCoroutineDispatcher get() = Dispatchers.Main
}
