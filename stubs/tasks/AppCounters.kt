// Stand-in for AndroidX HandlerCompat.createAsync under its decompiled name.
package tasks

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object AppCounters {
    fun asyncHandler(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
