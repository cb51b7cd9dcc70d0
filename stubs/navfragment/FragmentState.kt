// Stand-in for navigation-fragment's FragmentNavigator internals (pending operations, view-lifecycle observer factory).
package navfragment

class FragmentState(val observerFactory: (Any?) -> Any?) {
    val pendingOps: MutableList<Pair<String, Boolean>> = mutableListOf()
}
