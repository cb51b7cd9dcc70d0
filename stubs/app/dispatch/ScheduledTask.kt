// Stand-in for Play services AppSet's daily last-used-time refresh task.
package app.dispatch

class ScheduledTask(val owner: Any, val kind: Int) : Runnable {
    override fun run() {}
}
