// Stand-in for lifecycle's package-private ClassesInfoCache (@OnLifecycleEvent methods per class).
@file:Suppress("DEPRECATION")
package lifecyclecompat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.lang.reflect.Method

class ClassesInfoCache {
    val mCallbackMap: MutableMap<Class<*>, CallbackInfo> = HashMap()

    fun createInfo(klass: Class<*>, declaredMethods: Array<Method>?): CallbackInfo {
        // Only the class's own annotated methods, with no parameter checks; lifecycle also takes
        // superclass and interface methods and checks parameters.
        val methods = (declaredMethods ?: klass.declaredMethods).filter { it.isAnnotationPresent(OnLifecycleEvent::class.java) }
        return CallbackInfo(methods).also { mCallbackMap[klass] = it }
    }

    class CallbackInfo(private val methods: List<Method>) {
        fun invokeCallbacks(source: LifecycleOwner, event: Lifecycle.Event, target: Any?) {
            for (method in methods) {
                val on = method.getAnnotation(OnLifecycleEvent::class.java)!!.value
                if (on != event && on != Lifecycle.Event.ON_ANY) continue
                method.isAccessible = true
                when (method.parameterTypes.size) {
                    0 -> method.invoke(target)
                    1 -> method.invoke(target, source)
                    else -> method.invoke(target, source, event)
                }
            }
        }
    }

    companion object {
        val sInstance = ClassesInfoCache()
    }
}
