/*
 * Click listener that drops any click arriving within intervalMs of the last accepted one.
 */
package app.purchase

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(val intervalMs: Long, val onClick: () -> Unit) : View.OnClickListener {
    /**
     * Starting at minus intervalMs lets the first click through: with 500 ms, a first click at 100
     * gives a gap of 600.
     */
    private var lastClick = -intervalMs

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < intervalMs) return
        lastClick = now
        onClick()
    }
}
