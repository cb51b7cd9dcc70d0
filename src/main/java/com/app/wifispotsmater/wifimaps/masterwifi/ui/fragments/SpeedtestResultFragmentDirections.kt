/*
 * Builds navigation actions that leave the speed test result destination. Each function wraps one
 * action id in an argument-free ActionOnlyNavDirections, and the private constructor leaves only
 * the companion functions.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.wifispotsmater.wifimaps.masterwifi.R

class SpeedtestResultFragmentDirections private constructor() {
    companion object {
        fun actionSpeedtestResultFragmentToSplitTunnelAppsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_speedtestResultFragment_to_splitTunnelAppsFragment)

        fun actionSpeedtestResultFragmentToBoostAppsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_speedtestResultFragment_to_boostAppsFragment)
    }
}
