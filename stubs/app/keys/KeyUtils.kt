// Stand-in for Koin's indexKey (type and scope qualifier joined into the mapping key).
package app.keys

import kotlin.reflect.KClass

object KeyUtils {
    fun indexKey(type: KClass<*>, scopeQualifier: Any?): String = "${type.java.name}::$scopeQualifier"
}
