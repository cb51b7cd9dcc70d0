// Stands in for kotlinx-coroutines' CoroutineScope and Deferred under the names the decompiled callers use.
package coroutines

typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope
typealias DeferredJob = kotlinx.coroutines.Deferred<*>
