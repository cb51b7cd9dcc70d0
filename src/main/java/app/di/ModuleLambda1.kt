/*
 * Selects one of three one-argument behaviors by kind. Kind 0 registers in the given module a
 * single definition whose factory, ModuleLambda2 kind 0, returns the captured Context as an
 * Application, and also binds it under Context and Application. Kind 1 answers whether a requested
 * string is absent from a ScopeState's keys, its providers' items and its excluded set. Any other
 * kind builds a StateEntry from the captured FragmentState and the given key.
 */
package app.di

import android.app.Application
import android.content.Context
import app.definition.BeanDefinition
import app.entry.StateEntry
import app.instance.AdCallback
import app.keys.KeyUtils
import app.module.ModuleDefinition
import app.registry.Kinds
import app.screen.FragmentState
import app.state.LifecycleKey
import app.state.ScopeState
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

class ModuleLambda1(val target: Any, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val module = p1 as ModuleDefinition
                val self = target as Context
                val definition = ModuleLambda2(self, 0)
                val beanDefinition = BeanDefinition(
                    Kinds.rootScopeQualifier,
                    Application::class,
                    definition,
                    1,
                    emptyList<KClass<*>>()
                )
                val factory = AdCallback(beanDefinition)
                module.indexPrimaryType(factory)
                // Only modules flagged createdAtStart also list this factory among their eager
                // instances.
                if (module.createdAtStart) {
                    module.eagerInstances.add(factory)
                }
                val pair = Pair(module, factory)
                // the single definition is also bound to these types
                val types = arrayOf<KClass<*>>(Context::class, Application::class)
                beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + types
                for (type in types) {
                    val key = KeyUtils.indexKey(type, beanDefinition.scopeQualifier)
                    pair.first.saveMapping(key, factory, true)
                }
                Unit
            }
            1 -> {
                val requested = p1 as String
                val sources = target as ScopeState
                val all = sources.keys + sources.providers.value.values.flatMap { it.items }
                // Example: with excluded holding "a", a request for "a" returns false, and one for
                // "b" returns true unless "b" is a key or a provider item.
                val blocked = all + sources.excluded.value
                requested !in blocked
            }
            else -> {
                val key = p1 as LifecycleKey
                StateEntry(1, target as FragmentState, key)
            }
        }
}
