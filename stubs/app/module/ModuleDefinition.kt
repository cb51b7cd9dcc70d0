// Stand-in for Koin's Module under the decompiled name (mappings by key, eager instances).
package app.module

import app.instance.AdCallback
import app.keys.KeyUtils

class ModuleDefinition(val createdAtStart: Boolean) {
    val eagerInstances: MutableCollection<AdCallback> = mutableSetOf()
    val mappings: MutableMap<String, AdCallback> = mutableMapOf()

    fun indexPrimaryType(factory: AdCallback) {
        val definition = factory.beanDefinition
        saveMapping(KeyUtils.indexKey(definition.primaryType, definition.scopeQualifier), factory, false)
    }

    fun saveMapping(key: String, factory: AdCallback, allowOverride: Boolean) {
        mappings[key] = factory
    }
}
