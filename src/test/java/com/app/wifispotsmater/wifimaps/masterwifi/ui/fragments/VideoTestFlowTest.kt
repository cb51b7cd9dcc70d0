/*
 * Exercises the video quality, streaming, video result, video selection and upload-time screens of
 * HomeActivity under Robolectric, mostly by navigating straight to a destination and clicking
 * bound views. Streaming runs finish once the paused main looper is advanced by twelve seconds.
 * The rewarded-ad unlock is checked through the lock and value views of the result binding. Device
 * videos come from an in-test content provider registered for the media authority, plus durations
 * given to the shadow metadata retriever, so the selection grid and the upload run see only the
 * videos a test adds. Remote config, the result-view counter and the server property are static,
 * so reset clears them after each test.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Video.Media
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.dialogs.AdEventListener
import app.values.DecimalValue
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDataModel
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDetailSettings
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.internal.ads.cd
import counters.AdCounters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import speedtest.SpeedTestConfig
import speedtest.SpeedTestServer
import tasks.SwitchTask
import java.math.BigDecimal
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoTestFlowTest {
    /**
     * Defaults to zero, which runs only the main-looper tasks that are already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Builds a new HomeActivity on each call; the pause-and-resume test needs the controller and
     * builds its own.
     */
    private fun home(): NavHostFragment {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private fun current(host: NavHostFragment): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Gives the path a duration in milliseconds for the shadow metadata retriever and inserts it
     * into the media store, so the app can both list the video and read its length; inserts reach
     * MediaStoreProvider only once it is registered.
     */
    private fun addVideo(path: String, millis: String) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, millis)
        RuntimeEnvironment.getApplication().contentResolver.insert(Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(Media.DISPLAY_NAME, path.substringAfterLast('/')); put(Media.DATA, path) })
    }

    /** The device's media store: rows inserted by the test, answered to the app's query. */
    private class MediaStoreProvider : ContentProvider() {
        /**
         * Rows are kept in insertion order, and query returns this same cursor whatever
         * projection, selection or sort order is asked for.
         */
        val rows = MatrixCursor(arrayOf(Media._ID, Media.DISPLAY_NAME, Media.DATA))
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // IDs follow the current row count, so they run 1, 2, and so on.
            rows.addRow(arrayOf(rows.count + 1L, values!!.getAsString(Media.DISPLAY_NAME), values.getAsString(Media.DATA)))
            return uri
        }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = rows
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @After
    fun reset() {
        // Static state that would otherwise carry over into the next test.
        WifiController.config = null
        AdCounters.resultViews = 0
        System.clearProperty(SpeedTestConfig.SERVER_SETTING)
    }

    @Test
    fun streamingRunEndsOnLockedResultsThatTheRewardedAdUnlocks() {
        // With the rewarded setting on for video results, the results start locked.
        WifiController.config = RemoteDataModel(videoTestResultRewarded = RemoteDetailSettings("rewarded", true))
        val host = home()
        host.navController.navigate(R.id.videoQualityTestFragment)
        idle()
        (current(host) as VideoQualityTestFragment).binding!!.cardView.performClick()
        idle(100)
        assertEquals(R.id.videoStreamingFragment, host.navController.currentDestination!!.id)
        // Twelve seconds of looper time let the streaming run finish and navigate to the result
        // screen.
        idle(12_000)
        assertEquals(R.id.videoTestResultFragment, host.navController.currentDestination!!.id)
        val result = current(host) as VideoTestResultFragment
        val lock = result.binding!!.signalLevel as View
        val value = result.binding!!.labelText as View
        assertEquals(View.VISIBLE, lock.visibility)
        assertEquals(View.GONE, value.visibility)
        (result.binding!!.dataType as View).performClick()
        // Tapping the data type view plays the rewarded flow; afterwards resultsUnlocked must be
        // set, the lock gone and the value shown.
        idle(1000)
        assertTrue(result.resultsUnlocked)
        assertEquals(View.GONE, lock.visibility)
        assertEquals(View.VISIBLE, value.visibility)
    }

    @Test
    fun streamingRunStillEndsOnResultsAfterPauseAndResume() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.videoQualityTestFragment)
        idle()
        (current(host) as VideoQualityTestFragment).binding!!.cardView.performClick()
        idle(1000)
        assertEquals(R.id.videoStreamingFragment, host.navController.currentDestination!!.id)
        // Pausing and resuming mid-run must not stop the run from reaching the result screen.
        controller.pause().resume()
        idle(12_000)
        assertEquals(R.id.videoTestResultFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun unlockedResultsStayUnlockedAfterVisitingVideoSelection() {
        WifiController.config = RemoteDataModel(videoTestResultRewarded = RemoteDetailSettings("rewarded", true))
        // Video read permission is granted before the visit to the video selection screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val host = home()
        host.navController.navigate(R.id.videoTestResultFragment)
        idle()
        val result = current(host) as VideoTestResultFragment
        (result.binding!!.dataType as View).performClick()
        idle(1000)
        assertTrue(result.resultsUnlocked)
        (result.binding!!.ipText as View).performClick()
        idle()
        assertEquals(R.id.selectVideoFragment, host.navController.currentDestination!!.id)
        // After returning from video selection, the same binding must still show the unlocked
        // state.
        host.navController.popBackStack()
        idle()
        assertEquals(View.GONE, (result.binding!!.signalLevel as View).visibility)
        assertEquals(View.VISIBLE, (result.binding!!.labelText as View).visibility)
    }

    @Test
    fun aRewardedAdThatFailsToShowClearsTheShowingFlagAndTheHeldAd() {
        val host = home()
        host.navController.navigate(R.id.videoTestResultFragment)
        idle()
        val result = current(host) as VideoTestResultFragment
        // With adHolder set and the showing flag raised, a show failure must clear both.
        result.adHolder = cd()
        WifiController.isInterstitialShowing = true
        AdEventListener(result, 6).onAdFailedToShowFullScreenContent(AdError(0, "Show failed.", "test", null))
        assertFalse(WifiController.isInterstitialShowing)
        assertNull(result.adHolder)
    }

    @Test
    fun rateUsCounterAdvancesOnEachResultView() {
        val host = home()
        host.navController.navigate(R.id.videoTestResultFragment)
        idle()
        // Each arrival at the result screen adds one to the counter, including a second navigation
        // to the same destination.
        assertEquals(1, AdCounters.resultViews)
        host.navController.navigate(R.id.videoTestResultFragment)
        idle()
        assertEquals(2, AdCounters.resultViews)
    }

    @Test
    fun uploadTimeRunListsDeviceVideosAndMeasuresTheUploadOfThePickedOne() {
        // Starts a local server for the upload measurement and registers the provider under the
        // media authority, so the test's inserts and the app's query both reach it.
        val server = SpeedTestServer.startForEngine()
        ShadowContentResolver.registerProviderInternal("media", MediaStoreProvider())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        // 65000 ms is 65 s, shown as 00:01:05; 3725000 ms is 1 h 2 min 5 s, shown as 01:02:05.
        addVideo("/sdcard/DCIM/a.mp4", "65000")
        addVideo("/sdcard/DCIM/b.mp4", "3725000")
        val host = home()
        host.navController.navigate(R.id.videoTestResultFragment)
        idle()
        ((current(host) as VideoTestResultFragment).binding!!.ipText as View).performClick()
        idle()
        val select = current(host) as SelectVideoFragment
        val grid = select.binding!!.recyclerView
        waitFor { grid.adapter!!.itemCount == 2 }
        idle(500)
        val rows = (0..1).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("00:01:05", "01:02:05"), rows.map { it.findViewById<TextView>(R.id.durationtext).text.toString() })
        // Picking the second video opens the calculate screen with that video's duration, and test
        // again starts the streaming run.
        rows[1].performClick()
        idle(100)
        val calculate = current(host) as CalculateVideoFragment
        assertEquals("01:02:05", calculate.viewHolder!!.durationText!!.text.toString())
        calculate.viewHolder!!.testAgainButton!!.performClick()
        idle(100)
        assertEquals(R.id.videoStreamingFragment, host.navController.currentDestination!!.id)
        idle(12_000)
        val upload = current(host) as VideoUploadResultFragment
        // The upload screen must hold the picked file's path and, once measured, show a value with
        // exactly two decimals.
        assertEquals("/sdcard/DCIM/b.mp4", VideoUploadResultFragment.uploadVideoPath)
        waitFor { upload.binding.o.text.matches(Regex("\\d+\\.\\d\\d")) }
        server.stop()
        // Feeds a fixed value through SwitchTask after the server is stopped; 12345678.9 divided
        // by a million and rounded to two places gives the expected 12.35.
        SwitchTask(6, upload, DecimalValue(BigDecimal("12345678.9"))).run()
        assertEquals("12.35", upload.binding.o.text.toString())
    }

    @Test
    fun noVideosGiveTheEmptyStateAndDurationsAreFormatted() {
        val host = home()
        host.navController.navigate(R.id.selectVideoFragment)
        idle()
        val select = current(host) as SelectVideoFragment
        // With no videos, the empty-state views must show and the loading layout must be hidden.
        waitFor { select.binding!!.nofilestxt.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, select.binding!!.nofilesfound.visibility)
        assertEquals(View.GONE, select.binding!!.loadinglayout.visibility)
        // A path with no duration metadata formats as zeros; 90061000 ms is 90061 s, or 25 h 1 min
        // 1 s, so hours are not wrapped at 24.
        assertEquals("00:00:00", SelectVideoFragment.formatVideoDuration("/no/such/file.mp4"))
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/long.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "90061000")
        assertEquals("25:01:01", SelectVideoFragment.formatVideoDuration("/sdcard/long.mp4"))
    }
}
