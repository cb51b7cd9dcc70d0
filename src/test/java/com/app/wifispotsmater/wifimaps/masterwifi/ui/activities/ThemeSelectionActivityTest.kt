/*
 * Robolectric tests of the theme chooser. Tapping a mode button stores an integer under "theme" in
 * the default preferences and immediately sets AppCompat's default night mode. The set button then
 * marks the user regular and moves on. The stored codes the tests pin are 0 for follow-system, 1
 * for light and 2 for dark. Night mode is reset to follow-system after each test, because that
 * setting is process-wide.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeSelectionActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun grant() {
        // The notification permission is already held before each activity is built.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        shadowOf(app).checkActivities(true)
    }

    @After
    fun restore() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun darkThenSetSavesAppliesAndMovesOn() {
        val activity = Robolectric.buildActivity(ThemeSelectionActivity::class.java).setup().get()
        val binding = activity.themeBinding!!
        // With nothing stored, the system option is the checked default.
        assertTrue(binding.systemBtn.isChecked)
        binding.darkBtn.performClick()
        assertEquals(2, prefs.getInt("theme", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Choosing dark must uncheck system, so the buttons act as a single choice.
        assertFalse(binding.systemBtn.isChecked)
        binding.setBtn.performClick()
        assertTrue(prefs.getBoolean("regularuser", false))
        // Under the default onboarding flow, set leads to HomeActivity. The next test shows flow 6
        // leading to the offer instead.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun firstTimeUserInOnboardingFlowSixContinuesToTheOffer() {
        // onBoardingFlow is static. The finally block puts 7 back even if an assertion fails, so
        // flow 6 never reaches later tests.
        WifiController.onBoardingFlow = 6
        try {
            val activity = Robolectric.buildActivity(ThemeSelectionActivity::class.java).setup().get()
            activity.themeBinding!!.setBtn.performClick()
            assertEquals(InAppFirstActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            WifiController.onBoardingFlow = 7
        }
    }

    @Test
    fun lightAndSystemSaveTheirModesAndLightReopensChecked() {
        val binding = Robolectric.buildActivity(ThemeSelectionActivity::class.java).setup().get().themeBinding!!
        binding.lightBtn.performClick()
        assertEquals(1, prefs.getInt("theme", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // A newly built activity must open with light checked, which shows the choice is read back
        // from preferences.
        assertTrue(Robolectric.buildActivity(ThemeSelectionActivity::class.java).setup().get().themeBinding!!.lightBtn.isChecked)
        binding.systemBtn.performClick()
        // The fallback here is -1 rather than 0, so a passing check proves that 0 was actually
        // written.
        assertEquals(0, prefs.getInt("theme", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }
}
