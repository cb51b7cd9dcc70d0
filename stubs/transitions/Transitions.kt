// Stand-in for Material's transition animator and its configuration.
package transitions

import android.view.View

class TransitionConfig

class TransitionAnimator {
    fun start(config: TransitionConfig, view: View, enter: Boolean) {}
}
