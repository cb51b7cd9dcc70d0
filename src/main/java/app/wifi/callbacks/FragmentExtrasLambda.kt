/*
 * Returns the fragment itself for modes 0 through 4, and its default view-model creation extras
 * for any other mode.
 */
package app.wifi.callbacks

import androidx.fragment.app.Fragment

class FragmentExtrasLambda(val activity: Fragment, val mode: Int) : () -> Any {
    override fun invoke() = when (mode.hashCode()) {
        0 -> activity
        1 -> activity
        2 -> activity
        3 -> activity
        4 -> activity
        else -> activity.defaultViewModelCreationExtras
    }
}
