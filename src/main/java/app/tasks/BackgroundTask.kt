/*
 * Runnable that calls scan on target, which must be a LanScanner.
 */
package app.tasks

import androidx.recyclerview.widget.LanScanner

class BackgroundTask(val target: Any, val kind: Int, val flag: Byte) : Runnable {
    override fun run() {
        (target as LanScanner).scan()
    }
}
