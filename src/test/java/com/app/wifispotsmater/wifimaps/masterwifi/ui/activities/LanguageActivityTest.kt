/*
 * Robolectric tests of the language picker shown during onboarding. Each test builds
 * LanguageActivity in its onboarding mode, lays out the list so that row views exist, then taps
 * rows and buttons. It then checks the default shared preferences, the JVM default locale and
 * which activity was started next. Activity starts are checked against the manifest. The locale is
 * reset to English after every test so that a switch to Spanish does not leak into later tests.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import android.preference.PreferenceManager
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun checkStarts() = shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

    @After
    fun restore() = Locale.setDefault(Locale.ENGLISH)

    private fun onboardingScreen(): LanguageActivity {
        // This is static state, so it must be set before the activity is built. With this value,
        // both tests expect the flow to continue to ThemeSelectionActivity.
        LanguageActivity.selectedLang = "splash"
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Without a measure and a layout pass, the RecyclerView has no child views and
        // findViewHolderForAdapterPosition would return null.
        activity.binding!!.recyclerView!!.apply { measure(0, 0); layout(0, 0, 480, 1600) }
        return activity
    }

    @Test
    fun pickingALanguageThenApplySavesAppliesAndMovesOn() {
        val activity = onboardingScreen()
        assertEquals(View.GONE, activity.binding!!.applyBtn!!.visibility)
        // Row 1 is expected to be Spanish: applying it stores "es" with position 1 and switches
        // the default locale.
        activity.binding!!.recyclerView!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(View.VISIBLE, activity.binding!!.applyBtn!!.visibility)
        activity.binding!!.applyBtn!!.performClick()
        assertEquals("es", prefs.getString("lang", ""))
        assertEquals(1, prefs.getInt("lang_pos", 0))
        assertEquals("es", Locale.getDefault().language)
        assertEquals(ThemeSelectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun skipKeepsTheLanguageAndMovesOn() {
        val activity = onboardingScreen()
        assertEquals("Next", activity.binding!!.skipTxt!!.text.toString())
        activity.binding!!.skipBtn!!.performClick()
        // Skip must leave the "lang" key absent, not write the current language.
        assertFalse(prefs.contains("lang"))
        assertEquals(ThemeSelectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
