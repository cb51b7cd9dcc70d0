/*
 * Suspend function object that, when invoked in a scope, hands its list to the view model's
 * deleteSpeedTests.
 */
package app.wifi.tasks

import app.db.schema.SpeedTest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeleteSpeedTestsLauncher(val viewModel: DeviceViewModel, val list: List<*>, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast is unchecked, so elements are not verified as SpeedTest here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteSpeedTests(list as List<SpeedTest>)
}
