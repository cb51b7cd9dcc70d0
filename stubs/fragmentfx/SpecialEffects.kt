// Stand-in for androidx.fragment's internal SpecialEffectsController / DefaultSpecialEffectsController (not public).
package fragmentfx

import android.view.ViewGroup

abstract class SpecialEffectsController(val container: ViewGroup) {
    class Operation
}

class DefaultSpecialEffectsController(container: ViewGroup) : SpecialEffectsController(container) {
    class AnimationInfo {
        fun completeSpecialEffect() {}
    }
}
