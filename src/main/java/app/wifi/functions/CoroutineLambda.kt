/*
 * Holds stateless two-argument functions chosen by caseIndex. Two cases build objects from values
 * looked up through the scope passed as the first argument, several choose or combine frequencies
 * and strings, and the last folds a coroutine context element into an accumulated context. Each
 * branch casts its arguments on every call, so a wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wifi.functions

import com.app.wifispotsmater.wifimaps.masterwifi.db.ConnectedDevicesDao
import com.app.wifispotsmater.wifimaps.masterwifi.repo.ConnectedDeviceRepository
import app.db.schema.ConnectedDevicesModule
import app.db.schema.PasswordManagerDao
import network.ChannelWidth
import app.wifi.tasks.DeviceViewModel
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs

/**
 * Two-argument functions without captured state: dependency definitions, frequency helpers
 * and the fold used when adding coroutine contexts.
 */
class CoroutineLambda(val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val scope = p1 as f7.b_2
            ConnectedDeviceRepository(
                scope.a(ConnectedDevicesDao::class, null) as ConnectedDevicesDao,
                scope.a(PasswordManagerDao::class, null) as PasswordManagerDao,
                scope.a(ConnectedDevicesModule::class, null) as ConnectedDevicesModule,
            )
        }
        1 -> {
            val scope = p1 as f7.b_2
            DeviceViewModel(scope.a(ConnectedDeviceRepository::class, null) as ConnectedDeviceRepository)
        }
        // Cases 2 and 4 return the first and the second argument unchanged.
        2 -> p1
        3 -> {
            val f1 = p1 as Int
            val f2 = p2 as Int
            // Averages the two frequencies only when they are at least one 40 MHz channel width
            // apart, otherwise keeps the second; taking the width as 40, 5180 and 5220 give 5200,
            // while 5180 and 5200 give 5200 from p2.
            if (abs(f1 - f2) >= ChannelWidth.MHZ_40.width) (f1 + f2) / 2 else f2
        }
        4 -> p2
        5 -> {
            // Maps a frequency to the center of the band segment containing it.
            val freq = p1 as Int
            val fallback = p2 as Int
            // Ranges are inclusive and checked in order; a frequency in a gap such as 5331 to 5489
            // returns the fallback, while 5500 gives 5570.
            when {
                freq in 5170..5330 -> 5250
                freq in 5490..5730 -> 5570
                freq in 5735..5895 -> 5815
                freq in 5950..6100 -> 6025
                freq in 6110..6260 -> 6185
                freq in 6270..6420 -> 6345
                freq in 6430..6580 -> 6505
                freq in 6590..6740 -> 6665
                freq in 6750..6900 -> 6825
                freq in 6910..7120 -> 6985
                else -> fallback
            }
        }
        // Builds a comma-separated list in a fold: an empty accumulator yields just the second
        // value, so folding a and then b gives "a" and then "a, b".
        6 -> if ((p1 as String).isEmpty()) p2.toString() else "$p1, $p2"
        else -> {
            val acc = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Removing the element's key first makes the element replace an existing one with the
            // same key instead of appearing twice.
            val remaining = acc.minusKey(element.key)
            if (remaining == EmptyCoroutineContext) element else {
                // Keeps the continuation interceptor last in the combined context.
                val interceptor = remaining[ContinuationInterceptor]
                // With no interceptor the element is appended at the end; otherwise the
                // interceptor is removed and added back after the element.
                if (interceptor == null) CombinedContext(remaining, element) else {
                    val left = remaining.minusKey(ContinuationInterceptor)
                    if (left == EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }
    }
}
