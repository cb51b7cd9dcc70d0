/*
 * Robolectric tests of the interstitial gates on a home tile and two back buttons, and of the home
 * native-ad slot. Each test puts the remote switches it needs into WifiController.config and
 * builds HomeActivity. It may load a high interstitial through InterstitialAdProvider, then taps
 * and advances the main looper. It checks whether the ad got a callback, what the counters became
 * and where navigation landed. AdCounters, the WifiController counters and the static ad slots are
 * shared process-wide. reset() therefore runs both before and after every test, giving each the
 * first-click threshold 2 and the counter threshold 4.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ads.InterstitialAdProvider
import app.wifi.callbacks.FullScreenAdCallback
import app.wifi.callbacks.FullScreenAdCallback2
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDataModel
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDetailSettings
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.google.android.gms.ads.MobileAds
import counters.AdCounters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home tiles' interstitial gates (password-manager tile) and the home native-ad slot. */
@RunWith(RobolectricTestRunner::class)
class AdGateTest {
    /**
     * A single enabled remote setting, reused for every switch a test turns on.
     */
    private val on = RemoteDetailSettings("unit", true)
    /**
     * Advances the main looper in milliseconds. Gates that show an ad are timed, so tests step to
     * just before and just after the delay.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    @After
    fun reset() {
        AdCounters.firstClickEnabled = true
        AdCounters.firstClickCount = 0
        AdCounters.counter = 0
        WifiController.config = null
        WifiController.firstClickCounter = 2
        WifiController.interstitialCount = 4
        WifiController.isInterstitialShowing = false
        InterstitialAdProvider.highAd = null
        InterstitialAdProvider.lowAd = null
        InterstitialAdProvider.adType = ""
        HomeFragment.adReady = false
    }

    /**
     * Config is set before the activity is built so the home screen starts with these switches. A
     * requested load leaves its ad in InterstitialAdProvider.highAd, which the tests then inspect.
     */
    private fun home(config: RemoteDataModel, loadAd: Boolean): NavHostFragment {
        WifiController.config = config
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        if (loadAd) InterstitialAdProvider(activity).refreshAds(true)
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /** Taps the password-manager tile, lets a gate's dialog, ad and navigation run, returns where it landed and goes home. */
    private fun tap(host: NavHostFragment, wait: Long = 1100): Int {
        HomeFragment.binding!!.passwordMangerBtn.performClick()
        // The 1100 ms default covers a shown gate: the first test finds the screen still at home
        // at 999 ms and navigated by 1099 ms. Callers that expect no ad pass 0, so that case must
        // navigate without delay.
        idle(wait)
        val landed = host.navController.currentDestination!!.id
        // Returning to the home destination brings the tile back for the next tap. The 400 ms idle
        // lets the pop finish first.
        host.navController.popBackStack(R.id.homeFragment2, false)
        idle(400)
        return landed
    }

    @Test
    fun firstClickAdShowsOnlyOnTheTapWhoseCountEqualsTheThresholdThenNavigates() {
        val host = home(RemoteDataModel(universalHighInter = on, firstClickInter = on), loadAd = true)
        val ad = InterstitialAdProvider.highAd!!
        // The first two taps navigate at once. The count rises to 2, but the ad stays in its slot
        // with no callback attached.
        assertEquals(R.id.passwordManagerFragment, tap(host, wait = 0))
        assertEquals(R.id.passwordManagerFragment, tap(host, wait = 0))
        assertEquals(2, AdCounters.firstClickCount)
        assertSame(ad, InterstitialAdProvider.highAd)
        assertNull(ad.fullScreenContentCallback)

        // The third tap, with the count now equal to the threshold of 2, shows the ad. At 999 ms
        // the screen is still at home and firstClickEnabled is already off. By 1099 ms it has
        // navigated.
        HomeFragment.binding!!.passwordMangerBtn.performClick()
        idle(999)
        assertEquals(R.id.homeFragment2, host.navController.currentDestination!!.id)
        assertFalse(AdCounters.firstClickEnabled)
        idle(100)
        assertEquals(R.id.passwordManagerFragment, host.navController.currentDestination!!.id)
        // Slot 6 marks the first-click gate. Afterwards, both the gate's own reference and the
        // provider's high slot are cleared, and the showing flag is off.
        assertEquals(6, (ad.fullScreenContentCallback as FullScreenAdCallback2).slot)
        assertNull(HomeFragment.firstClickInterstitial)
        assertNull(InterstitialAdProvider.highAd)
        assertFalse(WifiController.isInterstitialShowing)
    }

    @Test
    fun counterAdShowsOnceTheCounterReachesInterstitialCountAndResetsIt() {
        AdCounters.firstClickEnabled = false
        // First-click is off and the counter starts at 3. The first tap raises it to 4 without an
        // ad. The second tap finds 4, equal to interstitialCount, shows the ad with slot 5 and
        // leaves the counter at 1.
        AdCounters.counter = 3
        val host = home(RemoteDataModel(universalHighInter = on, counterInter = on), loadAd = true)
        val ad = InterstitialAdProvider.highAd!!
        assertEquals(R.id.passwordManagerFragment, tap(host, wait = 0))
        assertEquals(4, AdCounters.counter)
        assertNull(ad.fullScreenContentCallback)

        assertEquals(R.id.passwordManagerFragment, tap(host))
        assertEquals(5, (ad.fullScreenContentCallback as FullScreenAdCallback2).slot)
        assertEquals(1, AdCounters.counter)
        assertNull(HomeFragment.counterInterstitial)
        assertFalse(WifiController.isInterstitialShowing)
        assertNull(InterstitialAdProvider.highAd)
    }

    @Test
    fun withoutAnAdOrWithTheSwitchesOffTheTileNavigatesDirectly() {
        // Both counts already sit at their thresholds. With no ad loaded, though, the tap
        // navigates at once and first-click stays enabled.
        AdCounters.firstClickCount = 2
        AdCounters.counter = 4
        var host = home(RemoteDataModel(universalHighInter = on, firstClickInter = on, counterInter = on), loadAd = false)
        assertEquals(R.id.passwordManagerFragment, tap(host, wait = 0))
        assertTrue(AdCounters.firstClickEnabled)

        // An ad is now loaded, but neither gate switch is on. The tap navigates directly, and the
        // counts keep the values 2 and 4 set at the start.
        host = home(RemoteDataModel(universalHighInter = on), loadAd = true)
        val ad = InterstitialAdProvider.highAd!!
        assertEquals(R.id.passwordManagerFragment, tap(host, wait = 0))
        assertSame(ad, InterstitialAdProvider.highAd)
        assertNull(ad.fullScreenContentCallback)
        assertEquals(2, AdCounters.firstClickCount)
        assertEquals(4, AdCounters.counter)
    }

    @Test
    fun wifiPasswordsBackShowsTheFirstClickAdClosesItsDialogAndGoesBack() {
        // The threshold is lowered to 1 so that the back press from the passwords screen is the
        // action that shows the first-click ad.
        WifiController.firstClickCounter = 1
        val host = home(RemoteDataModel(universalHighInter = on, firstClickInter = on), loadAd = true)
        val ad = InterstitialAdProvider.highAd!!
        HomeFragment.binding!!.wifiPasswordsBtn.performClick()
        idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as WifiPasswordsFragment
        screen.binding!!.backpressBtn.performClick()
        idle(1100)
        assertEquals(R.id.homeFragment2, host.navController.currentDestination!!.id)
        // The screen's loading dialog must be closed once the ad flow ends. callbackId 4
        // identifies this back-button gate.
        assertFalse(screen.adLoadingDialog!!.isShowing)
        assertEquals(4, (ad.fullScreenContentCallback as FullScreenAdCallback).callbackId)
        assertFalse(AdCounters.firstClickEnabled)
        assertFalse(WifiController.isInterstitialShowing)
    }

    @Test
    @Config(shadows = [WifiScreensTest.HotspotOnWifiManager::class])
    fun hotspotBackShowsTheCounterAdResetsTheCountAndGoesBack() {
        AdCounters.firstClickEnabled = false
        // The counter is already at the threshold of 4. The hotspot back press shows the counter
        // ad with callbackId 9 and leaves the counter at 1.
        AdCounters.counter = 4
        val host = home(RemoteDataModel(universalHighInter = on, counterInter = on), loadAd = true)
        val ad = InterstitialAdProvider.highAd!!
        host.navController.navigate(R.id.wifihotspotFragment)
        idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as WifihotspotFragment
        screen.binding!!.backpressBtn.performClick()
        idle(1100)
        assertEquals(R.id.homeFragment2, host.navController.currentDestination!!.id)
        assertEquals(9, (ad.fullScreenContentCallback as FullScreenAdCallback).callbackId)
        assertEquals(1, AdCounters.counter)
        assertFalse(WifiController.isInterstitialShowing)
    }

    @Test
    fun nativeSlotFillsOnLoadAndCollapsesOnFailure() {
        // A successful native load sets adReady, shows the template and container, and hides the
        // skeleton placeholder.
        home(RemoteDataModel(homeNative = on), loadAd = false)
        var b = HomeFragment.binding!!
        assertTrue(HomeFragment.adReady)
        assertEquals(View.VISIBLE, b.downMyTemplate.visibility)
        assertEquals(View.GONE, b.skeletonLayout.visibility)
        assertEquals(View.VISIBLE, b.nativeContainer.visibility)

        // With the next load made to fail, a freshly built home clears adReady and sets every
        // native-ad view to GONE, the skeleton included.
        MobileAds.failNextLoad()
        home(RemoteDataModel(homeNative = on), loadAd = false)
        b = HomeFragment.binding!!
        assertFalse(HomeFragment.adReady)
        assertEquals(View.GONE, b.downMyTemplate.visibility)
        assertEquals(View.GONE, b.skeletonLayout.visibility)
        assertEquals(View.GONE, b.nativeContainer.visibility)
        assertEquals(View.GONE, b.nativelayout.visibility)
    }
}
