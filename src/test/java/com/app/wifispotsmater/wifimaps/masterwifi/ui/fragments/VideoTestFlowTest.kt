package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDataModel
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDetailSettings
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import counters.AdCounters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoTestFlowTest {
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun home(): NavHostFragment {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private fun current(host: NavHostFragment): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    @After
    fun reset() {
        WifiController.config = null
        AdCounters.resultViews = 0
    }

    @Test
    fun streamingRunEndsOnLockedResultsThatTheRewardedAdUnlocks() {
        WifiController.config = RemoteDataModel(videoTestResultRewarded = RemoteDetailSettings("rewarded", true))
        val host = home()
        host.navController.navigate(R.id.videoQualityTestFragment)
        idle()
        (current(host) as VideoQualityTestFragment).binding!!.cardView.performClick()
        idle(100)
        assertEquals(R.id.videoStreamingFragment, host.navController.currentDestination!!.id)
        idle(12_000)
        assertEquals(R.id.videoTestResultFragment, host.navController.currentDestination!!.id)
        val result = current(host) as VideoTestResultFragment
        val lock = result.binding!!.signalLevel as View
        val value = result.binding!!.labelText as View
        assertEquals(View.VISIBLE, lock.visibility)
        assertEquals(View.GONE, value.visibility)
        (result.binding!!.dataType as View).performClick()
        idle(1000)
        assertTrue(result.resultsUnlocked)
        assertEquals(View.GONE, lock.visibility)
        assertEquals(View.VISIBLE, value.visibility)
    }

    @Test
    fun rateUsCounterAdvancesOnEachResultView() {
        val host = home()
        host.navController.navigate(R.id.videoTestResultFragment)
        idle()
        assertEquals(1, AdCounters.resultViews)
        host.navController.navigate(R.id.videoTestResultFragment)
        idle()
        assertEquals(2, AdCounters.resultViews)
    }

    @Test
    fun videoDurationIsFormattedAndUnreadableFilesShowZero() {
        assertEquals("00:00:00", SelectVideoFragment.formatVideoDuration("/no/such/file.mp4"))
    }
}
