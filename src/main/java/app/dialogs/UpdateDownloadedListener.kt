package app.dialogs

import android.view.View
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.install.zza
import y4.j_2

class UpdateDownloadedListener(private val activity: HomeActivity) {
    fun onStateUpdate(state: zza) {
        HomeActivity.Companion
        if (state.a == 11) { // An update has just been downloaded.
            val findViewById = activity.findViewById<View>(R.id.drawer_layout)
            val popupsnackbar = j_2.f(findViewById, "An update has just been downloaded.", -2)
            // The RESTART tap calls d() on appUpdateManager; if that is null, the tap does
            // nothing.
            popupsnackbar.g("RESTART", object : View.OnClickListener {
                override fun onClick(view: View) {

                    activity.appUpdateManager?.d()
                }
            })
            val textColor = activity.resources.getColor(R.color.white)
            (popupsnackbar.i.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                textColor
            )
            popupsnackbar.h()
            // stop listening for install state updates
            val manager = activity.appUpdateManager
            // updateListener must be non-null by now, or this throws.
            val listener = activity.updateListener!!
            // Both locks are held, manager first and then registry, while the listener is removed
            // from registry.d.
            synchronized(manager) {
                val registry = manager.b
                synchronized(registry) {
                    registry.a.c("unregisterListener")
                    registry.d.remove(listener)
                    registry.a()
                }
            }
        }
    }
}
