// Stand-in for a serial task queue.
package executors

class TaskQueue {
    fun enqueue(task: Any) {}
}
