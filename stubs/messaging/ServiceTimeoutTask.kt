// Stand-in for FCM's EnhancedIntentService timeout record (intent and its task source).
package messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class ServiceTimeoutTask(val intent: Intent, val taskSource: TaskCompletionSource<Any?>)
