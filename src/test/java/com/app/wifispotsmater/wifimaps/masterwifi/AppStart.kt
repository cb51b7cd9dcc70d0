/*
 * Prints a transcript of the launch path: for each screen reached, the activity's simple name and
 * the non-blank text of every shown TextView. It asserts nothing, so it fails only if building a
 * screen or running its tasks throws. A speed test server is started before the first screen is
 * built.
 */
package com.app.wifispotsmater.wifimaps.masterwifi

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start: builds the manifest's launcher activity with the application and follows each screen it opens. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        speedtest.SpeedTestServer.startForEngine()
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent comes from the package manager, so the first screen is whatever the
        // manifest marks as launcher.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        // screens++ < 6 caps the walk at six screens. The body runs while screens is 0 to 5 before
        // the increment, and at 6 the loop stops even if another intent is pending.
        while (intent != null && screens++ < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            println("== ${type.simpleName}")
            texts(activity.window.decorView).forEach { println("   $it") }
            // Advances looper time by three seconds so delayed work, such as timed navigation, can
            // run before checking for a started activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // nextStartedActivity is null when the screen started nothing, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and all their children are skipped. Only TextView text is kept, buttons
        // included since they extend TextView. Text is collected depth first in child order.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
