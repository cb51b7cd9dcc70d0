/*
 * Keeps the screen in step with a drawer's open, close and slide events, with kind choosing how
 * target is cast. With kind 0 the target is a MainFragment: its drawerOpen flag and macText
 * visibility follow the drawer, its payload view scales and shifts while sliding, and opening
 * hides views reached through other screens' static bindings. With any other kind the target is a
 * NavigationView, and only events whose view is that same view are handled: opening posts a task
 * and closing calls stopListening. Each callback casts target by kind, so a mismatched constructor
 * pair fails with ClassCastException on the first event.
 */
package app.wifi.callbacks

import android.view.View
import app.dispatch.DispatchRunnable
import androidx.drawerlayout.widget.DrawerLayout
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AnalyzerFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.HomeFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.MainFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.PasswordsFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment
import com.google.android.material.navigation.NavigationView

class NavigationDrawerListener(val target: Any, val kind: Int) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(view: View) {
        when (kind) {
            0 -> {
                val f = target as MainFragment
                f.drawerOpen = true
                (f.holder?.macText)?.visibility = View.VISIBLE
                // Each static binding may be null and is skipped through ?., and any exception
                // thrown while changing these views is only printed, so opening the drawer still
                // succeeds.
                try {
                    HomeActivity.binding?.bannerContainer?.visibility = View.GONE
                    HomeFragment.binding?.overlayView?.visibility = View.GONE
                    SpeedTestFragment.binding?.thirdLayout?.visibility = View.GONE
                    ToolsFragment.binding?.iconView?.visibility = View.GONE
                    AnalyzerFragment.binding?.i?.visibility = View.GONE
                    PasswordsFragment.binding?.hotspotLayout?.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val nv = target as NavigationView
                // The listener can receive events for other drawers in the same layout, so the
                // identity check limits the work to this NavigationView.
                if (view === nv) {
                    view.post(DispatchRunnable(nv.u, 26))
                }
            }
        }
    }

    override fun onDrawerClosed(view: View) {
        when (kind) {
            0 -> {
                val f = target as MainFragment
                f.holder?.macText?.visibility = View.GONE
                f.drawerOpen = false
                try {
                    // A failure in updateDrawerState is printed and ignored, after drawerOpen has
                    // already been reset.
                    f.updateDrawerState()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val nv = target as NavigationView
                if (view === nv) {
                    val backHandler = nv.u
                    backHandler.delegate?.stopListening(backHandler.view)
                }
            }
        }
    }

    override fun onDrawerSlide(view: View, slideOffset: Float) {
        when (kind) {
            0 -> {
                val f = target as MainFragment
                f.holder?.macText?.visibility = View.GONE
                // f2 grows linearly from 0 to 1 - slideScale as the drawer opens; with slideScale
                // 0.8 and slideOffset 0.5, f2 is 0.1 and the payload is drawn at 0.9 of its size.
                val f2 = (1.0f - f.slideScale) * slideOffset
                val f3 = 1.0f - f2
                f.holder?.payload!!.scaleX = f3
                f.holder?.payload!!.scaleY = f3
                // The payload moves right by the drawer's revealed width, pulled back by a quarter
                // of the width lost to scaling; with a drawer width of 800, payload width 1000 and
                // the values above, this is 400 - 1000 * 0.1 / 4 = 375.
                f.holder?.payload!!.translationX = view.width * slideOffset - f.holder?.payload!!.width * f2 / 4
            }

            else -> {}
        }
    }

    fun onDrawerDrag(view: View, slideOffset: Float) {}
}
