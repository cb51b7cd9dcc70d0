// Stand-in for Play services AppSet's internal client and its exception.
package app.common

import android.content.Context
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AppSetClient(val context: Context, val availability: Any) {
    fun getAppSetIdInfo(): Task<AppSetIdInfo> = Tasks.forException(AppSetIdException("AppSet is not available."))
}

class AppSetIdException(message: String) : Exception(message)
