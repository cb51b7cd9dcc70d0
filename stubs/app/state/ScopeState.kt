// Stand-ins for an unidentified library's key state (known keys, providers' items, excluded names) and its key type.
package app.state

import kotlinx.coroutines.flow.MutableStateFlow

class ScopeState {
    val keys: Collection<String> = emptyList()
    val providers: MutableStateFlow<Map<String, Provider>> = MutableStateFlow(emptyMap())
    val excluded: MutableStateFlow<Collection<String>> = MutableStateFlow(emptyList())

    class Provider(val items: Collection<String>)
}

class LifecycleKey
