/*
 * Watches in-app update install state on HomeActivity. When a download finishes, it shows a
 * snackbar that stays until acted on, with a RESTART action that completes the update, and then
 * stops listening.
 */
package app.dialogs

import android.view.View
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class UpdateDownloadedListener(private val activity: HomeActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        HomeActivity.Companion
        // Every other status is ignored, so this listener stays registered until a download
        // completes.
        if (state.installStatus() == 11) { // An update has just been downloaded.
            val findViewById = activity.findViewById<View>(R.id.drawer_layout)
            // -2 is Snackbar.LENGTH_INDEFINITE, so the prompt stays until the user taps RESTART or
            // it is replaced.
            val popupsnackbar = Snackbar.make(findViewById, "An update has just been downloaded.", -2)
            popupsnackbar.setAction("RESTART", object : View.OnClickListener {
                override fun onClick(view: View) {

                    // completeUpdate restarts the app to install the downloaded update.
                    activity.appUpdateManager.completeUpdate()
                }
            })
            // The first child of the snackbar view is cast to SnackbarContentLayout to reach its
            // action button; a different layout would make this cast throw.
            val textColor = activity.resources.getColor(R.color.white)
            ((popupsnackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                textColor
            )
            popupsnackbar.show()
            // stop listening for install state updates
            val manager = activity.appUpdateManager
            // updateListener is force-unwrapped, so it must be the registered listener by now;
            // unregistering after showing keeps later state updates from stacking more snackbars.
            val listener = activity.updateListener!!
            manager.unregisterListener(listener)
        }
    }
}
