// Stand-in for savedstate's SavedStateRegistry start hook (saving is allowed once the owner has started).
package state

class StateRegistry {
    var isAllowingSavingState = false

    fun onOwnerStarted() {
        isAllowingSavingState = true
    }
}
