/*
 * Robolectric tests for two rules. First, SplashActivity.onboardingDone is set only when the
 * billing client reports an owned purchase, not after a cancelled flow. Second, remote config
 * values reach WifiController. A malformed release_wifi entry leaves config null and the counters
 * unchanged. A valid entry sets config and both counters. reset restores every static touched
 * here, since statics outlive a single test instance.
 */
package billing

import android.os.Looper
import app.purchase.PurchaseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppForShareUsers
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.gms.internal.ads.bo
import com.google.android.gms.internal.measurement.g1_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BillingRulesTest {
    /**
     * Remote values used by the fetch tests; release_wifi is added on top of these per case.
     */
    private val defaults = mapOf("iap_secondsession" to "true", "language_design" to "2", "show_exitscreen" to "true",
        "onboarding_flow" to "7", "wifipass_homemodulename" to "Wifi Passwords", "show_wifipasswords" to "true", "show_wifispots" to "true")

    /**
     * Runs every task queued on the main looper, so posted callbacks finish before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun reset() {
        // Owned purchases, the onboarding flag, remote values and controller statics are shared
        // across tests. Each is reset to what the next test expects, including 4 interstitials and
        // 2 first clicks.
        BillingClient.ownedPurchases.clear()
        SplashActivity.onboardingDone = false
        FirebaseRemoteConfig.setRemoteValues(emptyMap())
        FirebaseRemoteConfig.getInstance().reset()
        WifiController.config = null
        WifiController.interstitialCount = 4
        WifiController.firstClickCounter = 2
    }

    @Test
    fun onlyAnOwnedPurchaseSetsPremium() {
        val activity = Robolectric.buildActivity(InAppForShareUsers::class.java).setup().get()
        val client = BillingClient(activity, PurchaseListener(activity))
        // The first connection finds no owned purchase, so the flag stays false.
        client.connect(g1_2(7, client, activity))
        idle()
        assertFalse(SplashActivity.onboardingDone)
        client.launchBillingFlow(activity, bo().i())
        idle()
        // A cancelled flow shows this toast and leaves the flag unset.
        assertEquals("Purchase Cancel by user", ShadowToast.getTextOfLatestToast())
        assertFalse(SplashActivity.onboardingDone)
        // Adding a purchase with a token to the owned list is what makes the next connect set the
        // flag.
        BillingClient.ownedPurchases.add(Purchase("""{"purchaseToken":"token-1"}""", ""))
        client.connect(g1_2(7, client, activity))
        idle()
        assertTrue(SplashActivity.onboardingDone)
    }

    @Test
    fun remoteValuesReachControllerAndMalformedKeepsDefaults() {
        // With no remote values, iapsecondsession still ends up true and config stays null.
        WifiController.fetchRemoteConfig()
        idle()
        assertTrue(WifiController.iapsecondsession)
        assertNull(WifiController.config)
        // Text that is not valid JSON is dropped, so config stays null and interstitialCount keeps
        // its reset value of 4.
        FirebaseRemoteConfig.setRemoteValues(defaults + ("release_wifi" to "{not json"))
        WifiController.fetchRemoteConfig()
        idle()
        assertNull(WifiController.config)
        assertEquals(4, WifiController.interstitialCount)
        // A valid entry sets config. Its location strings "6" and "5" become interstitialCount 6
        // and firstClickCounter 5.
        FirebaseRemoteConfig.setRemoteValues(defaults + ("release_wifi" to
            """{"CounterInter":{"id":"c","show":true,"location":"6"},"FirstClickInter":{"location":"5"}}"""))
        WifiController.fetchRemoteConfig()
        idle()
        assertTrue(WifiController.config!!.counterInter.value)
        assertEquals(6, WifiController.interstitialCount)
        assertEquals(5, WifiController.firstClickCounter)
        // iapsecondsession stays true while release_wifi is applied from the same set of values.
        assertTrue(WifiController.iapsecondsession)
    }
}
