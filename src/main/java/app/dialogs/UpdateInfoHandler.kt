/*
 * Starts Play in-app update flows from fetched AppUpdateInfo on HomeActivity, using request code
 * 1. Kind 0 resumes an update the developer already triggered, as immediate or flexible depending
 * on WifiController.isForceUpdate. Any other kind starts an immediate update when one is available
 * and allowed, and registers the activity's install listener. A failure to send the update intent
 * is only printed, so the app carries on without updating.
 */
package app.dialogs

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import android.content.IntentSender
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity

class UpdateInfoHandler(private val activity: HomeActivity, private val kind: Int) : (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {

        when (kind)  {
            0 -> {
                HomeActivity.Companion
                val updateAvailability = appUpdateInfo.updateAvailability()
                // 3 is DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, so this branch picks up an update
                // that was already started earlier.
                if (updateAvailability == 3) {
                    if (WifiController.isForceUpdate) {
                        try {
                            // the update manager has to be initialized before the flow starts
                            activity.appUpdateManager
                            // The second argument is the update type: 1 (immediate) blocks the app
                            // until the update is done.
                            activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 1)
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            activity.appUpdateManager
                            // Type 0 is a flexible update, which downloads in the background while
                            // the app stays usable.
                            activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, 1)
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                HomeActivity.Companion
                // 2 is UPDATE_AVAILABLE; the flow starts only when an immediate update (type 1) is
                // also allowed for this update.
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                    try {
                        activity.appUpdateManager
                        activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 1)
                        // updateListener is force-unwrapped, so it must be set before this branch
                        // runs; it is registered only after the flow was started without an
                        // exception.
                        activity.appUpdateManager.registerListener(activity.updateListener!!)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
