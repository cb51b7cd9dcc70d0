// Stand-in for ViewPager2's FragmentStateAdapter.FragmentMaxLifecycleEnforcer under the merged name (update only).
package app.lifecycle

class RemoteConfigDefaultsBuilder {
    fun update(dataSetChanged: Boolean) {}
}
