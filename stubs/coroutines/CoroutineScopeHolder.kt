// Stands in for kotlinx-coroutines' Deferred under the name the decompiled callers use.
package coroutines

typealias DeferredJob = kotlinx.coroutines.Deferred<*>
