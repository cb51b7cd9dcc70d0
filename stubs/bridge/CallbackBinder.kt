// Stand-in for the Play services location callback binder that carries the task to complete.
package bridge

import com.google.android.gms.tasks.TaskCompletionSource

class CallbackBinder(val resultSink: TaskCompletionSource<Any>)
