// Stand-in for the AppSet client's retry continuation (hands a failed task to the merged listener's retry rule).
package continuations

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class TaskContinuation(val owner: Any, val kind: Int) : Continuation<AppSetIdInfo, Task<AppSetIdInfo>> {
    override fun then(task: Task<AppSetIdInfo>) = task
}
