// Stand-in for androidx.core's ActivityRecreator reflection holders (nothing found, so callers fall back to recreate()).
package recreation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Every lookup here is null or never set, whereas androidx.core's ActivityRecreator resolves these
 * from ActivityThread by reflection.
 */
object ActivityRecreater {
    val activityThreadClass: Class<*>? = null
    val relaunchMethod: Method? = null
    val legacyStopMethod: Method? = null
    val stopMethod: Method? = null
    lateinit var tokenField: Field
    lateinit var mainThreadField: Field
    val mainHandler = Handler(Looper.getMainLooper())
}

class RecreateCallbacks(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
