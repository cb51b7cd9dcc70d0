/*
 * Adds extension properties. p always reads null and q always reads false, and both ignore writes.
 * The others forward reads to existing members of TaskDispatcher and NetworkSettingsHelper.
 */
package app.core2

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.common.TaskDispatcher
import app.core.NetworkSettingsHelper
import compat.WindowInsetsData

var CoordinatorLayout.p: WindowInsetsData? get() = null; set(value) {}
var CoordinatorLayout.q: Boolean get() = false; set(value) {}
val TaskDispatcher.fallbackClient get() = secondary
val NetworkSettingsHelper.stateReceiver get() = wifiStateReceiver
val NetworkSettingsHelper.scanListener get() = callback
val NetworkSettingsHelper.scanReceiver get() = secondaryReceiver
val NetworkSettingsHelper.failureHandler get() = fallbackHandler
