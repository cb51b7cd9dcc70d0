/*
 * Robolectric lifecycle plugin that stops any running Koin context before each test's application
 * is set up. A new start therefore does not collide with one left by an earlier test.
 */
package com.app.wifispotsmater.wifimaps.masterwifi

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

class KoinReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
    }
}
