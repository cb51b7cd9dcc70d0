/*
 * Robolectric tests of the launch path. SplashActivity is started with the package's launch intent
 * and the main looper is advanced two seconds. The tests then check whether ads were initialised,
 * whether textView53 is shown, and that exactly one paywall start follows. The static
 * ad-initialised and onboarding flags are reset before each test. The default locale and AppCompat
 * night mode are restored after each test, because both are process-wide.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import ads.AdSettingsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Robolectric's application for the current test; it is used for shadows, preferences and the
     * launch intent.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        AdSettingsManager.getInstance().initialized = false
        SplashActivity.onboardingDone = false
        // Any activity start whose class is not declared in the manifest then fails the test.
        shadowOf(app).checkActivities(true)
    }

    @After
    fun restore() {
        Locale.setDefault(Locale.ENGLISH)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun launch(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Two seconds of looper time let the splash's delayed work run, so that the paywall start
        // can be observed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return splash
    }

    /**
     * nextStartedActivity removes each start as it is read. A null second read therefore proves
     * the paywall was started only once.
     */
    private fun assertOpensPaywallOnce(splash: SplashActivity) {
        assertEquals(InAppFirstActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun onlineStartGetsConsentStartsAdsAndOpensThePaywall() {
        val splash = launch()
        assertTrue(AdSettingsManager.getInstance().initialized)
        assertEquals(View.VISIBLE, splash.viewHolder!!.textView53.visibility)
        assertOpensPaywallOnce(splash)
    }

    @Test
    fun offlineStartSkipsConsentAndAds() {
        // With the default network inactive, ads stay uninitialised and textView53 becomes
        // INVISIBLE instead of VISIBLE.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setDefaultNetworkActive(false)
        val splash = launch()
        assertFalse(AdSettingsManager.getInstance().initialized)
        assertEquals(View.INVISIBLE, splash.viewHolder!!.textView53.visibility)
        assertOpensPaywallOnce(splash)
    }

    @Test
    fun savedLanguageAndThemeApplyAtTheNextStart() {
        // commit() writes synchronously, so both values are stored before create(). Theme 2 is the
        // same dark code that ThemeSelectionActivityTest stores.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("lang", "es").putInt("theme", 2).commit()
        // Only create() runs, so the saved language and night mode must take effect during
        // onCreate, before any timed work.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        assertEquals("es", Locale.getDefault().language)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
