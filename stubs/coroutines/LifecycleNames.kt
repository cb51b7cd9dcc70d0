// Stands in for LifecycleRegistry's R8 member names (d = currentState, a = addObserver).
package coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry

val LifecycleRegistry.d: Lifecycle.State get() = currentState

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
