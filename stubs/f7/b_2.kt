// Stand-in for Koin's Scope under its obfuscated name (a = get).
package f7

import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class b_2(val scope: Scope) {
    fun a(clazz: KClass<*>, qualifier: Any?): Any? = scope.get(clazz, qualifier as Qualifier?)
}
