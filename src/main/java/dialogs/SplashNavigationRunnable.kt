/*
 * Runnable that sets the splash progress to a start percent, then after a delay sets it to 100 and
 * moves on. It skips that step if the activity is paused or this instance has already navigated.
 */
package dialogs

import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity

class SplashNavigationRunnable(val activity: SplashActivity, val delayMillis: Long, val startPercent: Int) : Runnable {
    private var navigated = false

    override fun run() {
        activity.startProgress(startPercent)
        // The checks run when the delayed task fires, not when it is posted. A pause at that
        // moment skips navigation for this post, and a second run posts another task that then
        // finds navigated set.
        activity.mainHandler.postDelayed({
            if (!activity.paused && !navigated) {
                navigated = true
                activity.startProgress(100)
                activity.navigateNext()
            }
        }, delayMillis)
    }
}
