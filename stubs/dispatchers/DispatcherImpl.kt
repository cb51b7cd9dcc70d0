// Stands in for kotlinx-coroutines' MainCoroutineDispatcher under the name the decompiled callers use.
package dispatchers

typealias DispatcherImpl = kotlinx.coroutines.MainCoroutineDispatcher
