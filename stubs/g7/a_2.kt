// Stand-in for Koin's KClass full-name helper under its obfuscated name.
package g7

import kotlin.reflect.KClass

class a_2 {
    companion object {
        fun a(clazz: KClass<*>): String = clazz.java.name
    }
}
