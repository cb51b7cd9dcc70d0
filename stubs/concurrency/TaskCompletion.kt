// Stand-in name for play-services-tasks' TaskCompletionSource.
package concurrency

import com.google.android.gms.tasks.TaskCompletionSource

typealias TaskCompletion = TaskCompletionSource<Any?>
