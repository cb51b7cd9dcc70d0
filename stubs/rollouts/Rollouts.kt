// Stand-in for Firebase Remote Config's rollout assignment builder and RolloutsState.
package rollouts

class RolloutAssignmentBuilder {
    var rolloutId = ""
    var variantId = ""
    var parameterKey = ""
    var parameterValue = ""
    var templateVersion = 0L
    var setFlags = 0

    fun build(): Any = this
}

class RolloutsState(val assignments: Set<*>)
