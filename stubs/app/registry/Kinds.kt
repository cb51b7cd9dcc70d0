// Stand-in for Koin's ScopeRegistry root scope qualifier.
package app.registry

object Kinds {
    val rootScopeQualifier: Any = "_root_"
}
