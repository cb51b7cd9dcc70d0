/*
 * Wraps closing a CheckSpeedTestFragment's speed-test connection as a suspend function value, so
 * it can be launched in a coroutine scope.
 */
package app.wifi.callbacks

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CheckSpeedTestFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

fun checkSpeedTest(
    fragment: CheckSpeedTestFragment
) {
    fragment.speedTest.connection.close()
}

class CheckSpeedTestCoroutine(val fragment: CheckSpeedTestFragment, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkSpeedTest(fragment)
}

typealias StopSpeedTestLambda = CheckSpeedTestCoroutine
