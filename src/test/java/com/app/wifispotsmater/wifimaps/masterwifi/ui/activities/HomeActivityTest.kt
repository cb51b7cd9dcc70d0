/*
 * Robolectric tests for the home screen, each on a new HomeActivity whose MainFragment comes from
 * the nav host. They click tabs and drawer entries. They check the page index, toolbar title,
 * started intents, navigation destination, toasts, dialogs, saved preferences and night mode. Back
 * presses are checked for leaving the page with the drawer open, returning to page 0 and then the
 * exit screen. With the exit screen off, a double press within one second exits. Shared statics
 * changed by tests are restored in reset.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.UpdateInfoHandler
import com.airbnb.lottie.LottieAnimationView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ExitFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.MainFragment
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import counters.AdCounters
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private lateinit var activity: HomeActivity
    private lateinit var main: MainFragment

    /**
     * Advances main-looper time by ms and runs tasks that fall due; the default 0 runs only tasks
     * already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    fun open() {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Scan results are set to an empty list before the activity is built.
        shadowOf(wifi).setScanResults(emptyList())
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment of the nav host is the start destination; the cast
        // throws if that is not a MainFragment.
        main = host.childFragmentManager.primaryNavigationFragment as MainFragment
    }

    @After
    fun reset() {
        WifiController.showExitScreen = true
        WifiController.showReviewDialog = false
        AdCounters.reviewShown = true
        // Night mode is global to AppCompat, so the theme test's change is reverted.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Finds a drawer entry by id within the ipText view of the main fragment's binding.
     */
    private fun drawerCard(id: Int): View = main.binding!!.ipText!!.findViewById(id)

    /**
     * Consumes the next started intent and returns its action, or its target class name when it
     * has no action; null when nothing was started.
     */
    private fun startedAction(): String? = shadowOf(activity).nextStartedActivity?.let { it.action ?: it.component!!.className }

    @Test
    fun tabsSelectPagesWithTheirTitles() {
        val b = main.binding!!
        assertEquals("Home", b.toolbarTitle!!.text)
        // Tabs are clicked in this order. After click i, the page index must be (i + 1) % 5. For
        // example, the fifth click, rawData at i = 4, returns to page 0 with title Home.
        listOf(b.timeoutSec to "Speed test", b.subtitle to "Tools", b.dataType to "WiFi Analyzer", b.flags to "Passwords", b.rawData to "Home")
            .forEachIndexed { i, (tab, title) ->
                tab!!.performClick()
                // 1.5 s of looper time lets the page switch and title update settle before the
                // checks.
                idle(1500)
                assertEquals((i + 1) % 5, b.bssidText!!.currentItem)
                assertEquals(title, b.toolbarTitle!!.text)
                // detailText is visible only after the first click, on page 1, the Speed test
                // page.
                assertEquals(if (i == 0) View.VISIBLE else View.GONE, b.detailText!!.visibility)
            }
        b.linkSpeed!!.performClick()
        // linkSpeed starts InAppFirstActivity through an intent without an action, so the class
        // name is compared.
        assertEquals(InAppFirstActivity::class.java.name, startedAction())
    }

    @Test
    fun drawerEntriesOpenTheirScreens() {
        drawerCard(R.id.shareBtn).performClick()
        val share = shadowOf(activity).nextStartedActivity
        // Share sends ACTION_SEND whose text contains a store listing link.
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details"))
        drawerCard(R.id.substractionBtn).performClick()
        // The subscriptions entry opens the store's subscription page by its URL.
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(activity).nextStartedActivity.dataString)
        drawerCard(R.id.removeadsBtn).performClick()
        assertEquals(InAppFirstActivity::class.java.name, startedAction())
        // In this setup the subscription management and consent entries stay hidden.
        assertEquals(View.GONE, drawerCard(R.id.managesubscription).visibility)
        assertEquals(View.GONE, drawerCard(R.id.consentForm).visibility)
        main.binding!!.detailText!!.performClick()
        idle()
        // detailText changes the nav destination to speed test history instead of starting an
        // activity.
        assertEquals(R.id.speedTestHistoryFragment, NavHostFragment.findNavController(main).currentDestination!!.id)
    }

    @Test
    fun languageEntryLeavesForLanguageScreen() {
        // With checkActivities on, Robolectric checks that each started activity can be resolved
        // from the manifest.
        shadowOf(activity.application).checkActivities(true)
        drawerCard(R.id.languageBtn).performClick()
        assertEquals(LanguageActivity::class.java.name, startedAction())
        // Choosing a language also finishes the home activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backClosesDrawerThenReturnsToFirstPageThenExitScreen() {
        val b = main.binding!!
        // Moving to page 2 first gives the later back press a page to return from.
        b.subtitle!!.performClick()
        idle(1500)
        b.hintText!!.openDrawer(GravityCompat.START, false)
        idle()
        assertTrue(main.isDrawerOpen)
        // With the drawer open, back must leave the page at 2; the drawer is then closed by hand
        // before the next press.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(2, b.bssidText!!.currentItem)
        b.hintText!!.closeDrawer(GravityCompat.START, false)
        idle()
        assertFalse(main.isDrawerOpen)
        // With the drawer closed, back returns from page 2 to page 0.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(0, b.bssidText!!.currentItem)
        // On page 0, with showExitScreen left true, back navigates to the exit destination.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.exitFragment, NavHostFragment.findNavController(main).currentDestination!!.id)
        val exit = main.parentFragmentManager.primaryNavigationFragment as ExitFragment
        // The exit screen's call-to-action button finishes the activity.
        exit.binding!!.callToActionButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backTwiceWithinOneSecondExitsWhenNoExitScreen() {
        WifiController.showExitScreen = false
        // The first press only shows the toast.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast())
        // Waiting 1.1 s lets the one-second window lapse, so the next press shows the toast again
        // instead of exiting.
        idle(1100)
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        // A press right after the previous one, inside the window, finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rateUsShowsTestimonialsAndStarsDecide() {
        drawerCard(R.id.rateusBtn).performClick()
        // 3 s of looper time lets the rating dialog appear.
        idle(3000)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's list holds 8 items.
        assertEquals(8, dialog.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // A two-star rating thanks the user and closes the dialog without recording a like.
        dialog.findViewById<LottieAnimationView>(R.id.twostarBtn).performClick()
        assertEquals("Thanks for your feedback.", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertFalse(main.prefs!!.getBooleanPref("useralreadyliked"))
        drawerCard(R.id.rateusBtn).performClick()
        idle(3000)
        // A five-star rating closes the dialog and stores useralreadyliked as true.
        ShadowDialog.getLatestDialog().findViewById<LottieAnimationView>(R.id.fivestarBtn).performClick()
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(main.prefs!!.getBooleanPref("useralreadyliked"))
    }

    @Test
    fun availableUpdateStartsTheImmediateFlow() {
        val fake = FakeAppUpdateManager(activity)
        // The fake reports an update with available version code 2.
        fake.setUpdateAvailable(2)
        activity.appUpdateManager = fake
        // The fake's update info is passed straight to the handler, and the immediate flow must
        // then be visible.
        UpdateInfoHandler(activity, 1)(fake.appUpdateInfo.result)
        assertTrue(fake.isImmediateFlowVisible)
    }

    @Test
    fun themeDialogAppliesTheChosenNightMode() {
        drawerCard(R.id.themeBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Dark is selected and then applied through the dialog's own buttons.
        dialog.findViewById<View>(R.id.darkBtn).performClick()
        dialog.findViewById<View>(R.id.applyBtn).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Besides switching AppCompat to night mode, the choice is saved as 2 under the theme key.
        assertEquals(2, (main.prefs!!.preferences as SharedPreferences).getInt("theme", 0))
    }

    @Test
    fun reviewPromptShowsOnceAndLikeAsksForReview() {
        // The flag is set before building a second HomeActivity, which then shows the review
        // prompt on start.
        WifiController.showReviewDialog = true
        val second = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Showing the prompt clears AdCounters.reviewShown, which reset sets back to true.
        assertFalse(AdCounters.reviewShown)
        dialog.findViewById<View>(R.id.likeBtn).performClick()
        idle()
        assertFalse(dialog.isShowing)
        val host = second.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The like is recorded through the second activity's MainFragment prefs.
        assertTrue((host.childFragmentManager.primaryNavigationFragment as MainFragment).prefs!!.getBooleanPref("useralreadyliked"))
    }
}
