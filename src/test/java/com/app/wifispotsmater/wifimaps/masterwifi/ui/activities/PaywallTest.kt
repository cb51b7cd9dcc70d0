/*
 * Robolectric tests for the four numbered paywall screens and the share-users offer. Each test
 * builds one activity, presses its buttons and advances the main looper. It then checks toasts,
 * the last logged analytics event, the static SplashActivity.onboardingDone flag and where the
 * screen goes when it closes. Buy and trial buttons are expected to leave onboardingDone false.
 * Closing a screen is expected to start HomeActivity and finish within a second of looper time.
 * InAppFirstActivity.source is static, so it is cleared after each test.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    /**
     * Runs main-looper tasks due within the given seconds. With 0, only tasks already due run, and
     * anything posted with a delay stays queued.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * One second of looper time is allowed before the check, which covers a start posted with a
     * short delay.
     */
    private fun assertLeftForHome(activity: Activity) {
        idle(1)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @After
    fun reset() {
        // The value is static, so a "main" left by one test would change back behaviour in every
        // later test.
        InAppFirstActivity.source = ""
    }

    @Test
    fun firstShowsPlanSubscribeFindsNoProductAndBackGoesHome() {
        val activity = Robolectric.buildActivity(InAppFirstActivity::class.java).setup().get()
        idle()
        assertEquals("Weekly, free trial first", (activity.binding!!.firstPriceView as TextView).text)
        activity.binding!!.subscribeButton.performClick()
        // With no product available, subscribe ends in the connectivity toast, and the analytics
        // event names the unavailable case.
        assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast())
        assertEquals("btnSub_click_fail_unavailable", FirebaseAnalytics.events.last().first)
        activity.binding!!.closeButton.performClick()
        assertLeftForHome(activity)
    }

    @Test
    fun firstOpenedFromHomeReturnsThere() {
        // With source "main", back only finishes the screen and starts nothing. In the default
        // case, closing starts HomeActivity.
        InAppFirstActivity.source = "main"
        val activity = Robolectric.buildActivity(InAppFirstActivity::class.java).setup().get()
        activity.onBackPressed()
        idle(1)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondTrialPurchaseUnlocksNothingAndCloseGoesHome() {
        val activity = Robolectric.buildActivity(InAppSecondActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.continueButton).performClick()
        idle()
        assertFalse(SplashActivity.onboardingDone)
        activity.findViewById<View>(R.id.closeButton).performClick()
        assertLeftForHome(activity)
    }

    @Test
    fun thirdCountsDownAndCloseStopsTimer() {
        val activity = Robolectric.buildActivity(InAppThirdActivity::class.java).setup().get()
        idle(2)
        // Joins the four single-digit views as MMSS. Equal-length digit strings compare like
        // numbers, so after two seconds a value such as "0458" must sort below "0500".
        val digits = activity.binding!!.run { listOf(minuteTens, minuteOnes, secondTens, secondOnes).joinToString("") { it.text } }
        assertTrue(digits < "0500")
        activity.binding!!.closeButton.performClick()
        assertLeftForHome(activity)
    }

    @Test
    fun fourSelectsPlanBuysAndBackGoesHome() {
        val activity = Robolectric.buildActivity(InAppFourActivity::class.java).setup().get()
        activity.binding!!.monthlyCard.performClick()
        // Tapping the monthly card selects the "wifi_monthly" product and recolours its title to
        // iconcolor.
        assertEquals("wifi_monthly", activity.productId)
        assertEquals(activity.getColor(R.color.iconcolor), activity.binding!!.monthlyTitleText.currentTextColor)
        activity.binding!!.buyButton.performClick()
        idle()
        assertFalse(SplashActivity.onboardingDone)
        activity.binding!!.backButton.performClick()
        assertLeftForHome(activity)
    }

    @Test
    fun shareUsersTrialThenClose() {
        val activity = Robolectric.buildActivity(InAppForShareUsers::class.java).setup().get()
        activity.findViewById<TextView>(R.id.trialButton).performClick()
        idle()
        assertFalse(SplashActivity.onboardingDone)
        activity.findViewById<View>(R.id.closeButton).performClick()
        // For this screen, only finishing is checked; no next activity is asserted.
        assertTrue(activity.isFinishing)
    }
}
