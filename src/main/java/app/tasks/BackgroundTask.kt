package app.tasks

import androidx.recyclerview.widget.b_2

class BackgroundTask(val target: Any, val kind: Int, val flag: Byte) : Runnable {
    override fun run() {
        (target as b_2).scan()
    }
}
