// Stands in for kotlinx-coroutines' CoroutineDispatcher under the name the decompiled callers use.
package scheduler

typealias IoDispatcherHolder = kotlinx.coroutines.CoroutineDispatcher
