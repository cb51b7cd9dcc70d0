// Stand-in for Koin's BeanDefinition under the decompiled name (scope qualifier, primary type, definition, kind).
package app.definition

import kotlin.reflect.KClass

class BeanDefinition(
    val scopeQualifier: Any?,
    val primaryType: KClass<*>,
    val definition: Any?,
    val kind: Int,
    var secondaryTypes: List<KClass<*>>
)
