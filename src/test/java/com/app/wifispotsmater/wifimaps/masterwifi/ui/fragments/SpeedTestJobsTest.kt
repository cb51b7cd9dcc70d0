/*
 * Runs the speed test, history, transfer-time estimate and data usage screens of HomeActivity end
 * to end under Robolectric, against a SpeedTestServer started before each test that counts the
 * bytes it serves and receives. Each test drives the UI by clicks or direct navigation, advances
 * the main looper and waits on conditions. It then compares what is shown with what the engine's
 * listeners and the server recorded. Several screens take their input from static fields, and the
 * app keeps global flags, a remote config, owned purchases and a server system property, so stop
 * resets these after every test to keep the tests independent.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.db.schema.SpeedTest
import app.wifi.callbacks.SpeedTestResultListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDataModel
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDetailSettings
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.gms.internal.measurement.g1_2
import app.purchase.PurchaseListener
import connectivity.ConnectivityReceiver
import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import speedtest.SpeedTestConfig
import speedtest.SpeedTestServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpeedTestJobsTest {
    /**
     * Local server the engine talks to; its served and received counters are compared with the
     * engine's reports.
     */
    private lateinit var server: SpeedTestServer
    private lateinit var activity: HomeActivity
    private lateinit var host: NavHostFragment
    /**
     * Getters, so they always reach the current destination after each navigation.
     */
    private val nav: NavController get() = host.navController
    private val screen get() = host.childFragmentManager.primaryNavigationFragment

    @Before
    fun start() {
        server = SpeedTestServer.startForEngine()
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Lets start-up work queued on the main looper run before a test begins.
        idle()
    }

    @After
    fun stop() {
        server.stop()
        // Global state shared by all tests in the JVM; without these resets a value set in one
        // test, such as the rewarded config or an owned purchase, would change what the next test
        // sees.
        System.clearProperty(SpeedTestConfig.SERVER_SETTING)
        BillingClient.ownedPurchases.clear()
        SplashActivity.onboardingDone = false
        HomeActivity.wifiConnected = false
        WifiController.config = null
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Observes the stored speed tests with observeForever, which has no lifecycle owner, and waits
     * until exactly one row exists; the observer stays attached for the rest of the test.
     */
    private fun waitForSavedRow() {
        var rows = 0
        (screen as SpeedtestResultFragment).viewModel.getSpeedTests().observeForever { rows = it.size }
        waitFor { rows == 1 }
    }

    /**
     * Only valid while MainFragment is showing: its detail text opens the history screen, whose
     * list is returned.
     */
    private fun openHistory(): RecyclerView {
        (screen as MainFragment).binding!!.detailText!!.performClick()
        idle()
        return (screen as SpeedTestHistoryFragment).binding!!.recyclerview as RecyclerView
    }

    @Test
    fun runEndsOnResultWithMeasuredValuesAndSavesHistory() {
        SpeedTestFragment.binding!!.speedTestAnimation.performClick()
        idle()
        // The check screen is kept before navigation moves on, so its engine listeners can still
        // be read from the result screen.
        val check = screen as CheckSpeedTestFragment
        waitFor { nav.currentDestination?.id == R.id.speedtestResultFragment }
        // The run's first listener holds the final download and upload reports.
        val run = check.speedTest.listeners[0] as SpeedTestResultListener
        val result = (screen as SpeedtestResultFragment).binding!!
        assertEquals(SpeedTestResultListener.mbps(run.download!!), result.firstText.text)
        assertEquals(SpeedTestResultListener.mbps(run.upload!!), result.tenthText.text)
        // The server must have served exactly the configured download size, and its counters must
        // equal the packet totals in the reports, so the shown figures come from the real
        // transfer.
        assertEquals(SpeedTestConfig.DOWNLOAD_BYTES.toLong(), server.served.get())
        assertEquals(run.download!!.totalPacketSize, server.served.get())
        assertEquals(run.upload!!.totalPacketSize, server.received.get())
        // Without a remote config, tapping the locked area must leave the hidden values hidden.
        result.rootLayout.performClick()
        idle(300)
        assertEquals(View.GONE, result.fourthText.visibility)
        // With the rewarded setting on, the tap shows a loading dialog at once; after the looper
        // runs, the dialog is dismissed, the lock overlay is gone and the three hidden values
        // show.
        WifiController.config = RemoteDataModel(speedTestResultRewarded = RemoteDetailSettings("rewarded", true))
        result.rootLayout.performClick()
        assertTrue((screen as SpeedtestResultFragment).loadingDialog!!.isShowing)
        idle()
        assertFalse((screen as SpeedtestResultFragment).loadingDialog!!.isShowing)
        assertEquals(View.GONE, result.rootLayout.visibility)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(result.fourthText, result.secondText, result.thirdText).map { it.visibility })
        // Showing the result also stores it; the history row must then show the same download
        // figure and the name Unknown.
        waitForSavedRow()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val list = openHistory()
        waitFor { list.adapter!!.itemCount == 1 }
        // A manual measure and layout make the RecyclerView create its child rows, which
        // getChildAt needs.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val row = list.getChildAt(0)
        assertEquals(SpeedTestResultListener.mbps(run.download!!), row.findViewById<TextView>(R.id.downloadText).text)
        assertEquals("Unknown", row.findViewById<TextView>(R.id.wifiNameText).text)
    }

    @Test
    fun historyDeletesTheSelectedResult() {
        // The result screen takes its value from this static field, so navigating straight to it
        // stores a row without running a test.
        SpeedtestResultFragment.downloadSpeed = "12.00 Mbps"
        nav.navigate(R.id.speedtestResultFragment)
        idle()
        waitForSavedRow()
        nav.popBackStack()
        idle()
        val list = openHistory()
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // Tapping a row selects it and shows the selection bar; delete then asks for confirmation
        // in a dialog, and the empty-state text must appear once the list is empty.
        list.getChildAt(0).performClick()
        val history = screen as SpeedTestHistoryFragment
        assertEquals(View.VISIBLE, (history.binding!!.selectionlayout as View).visibility)
        (history.binding!!.deleteBtn as View).performClick()
        history.dialog!!.findViewById<View>(R.id.deleteBtn).performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, (history.binding!!.nofilestxt as View).visibility)
    }

    @Test
    fun returningToTheResultDoesNotSaveItAgain() {
        SpeedtestResultFragment.downloadSpeed = "34.56 Mbps"
        nav.navigate(R.id.speedtestResultFragment)
        idle()
        val result = screen as SpeedtestResultFragment
        var saved = listOf<SpeedTest>()
        // Only rows with this test's download value are counted, so rows from elsewhere cannot
        // affect the check.
        result.viewModel.getSpeedTests().observeForever { all -> saved = all.filter { it.getDownloadSpeed() == "34.56 Mbps" } }
        waitFor { saved.size == 1 }
        // Leaves for the ping test and comes back; the stored count must stay at one.
        result.binding!!.firstIcon.performClick()
        idle()
        assertEquals(R.id.pingTestFragment, nav.currentDestination!!.id)
        nav.popBackStack()
        // Alternates looper idling with real sleeps, so work finishing on other threads has time
        // to land before the count is checked.
        repeat(10) { idle(); Thread.sleep(50) }
        assertEquals(1, saved.size)
        result.viewModel.deleteSpeedTests(saved)
        waitFor { saved.isEmpty() }
    }

    @Test
    fun estimateUsesTheChosenSizeAndTheMeasuredSpeed() {
        // Seeds an owned purchase and connects a billing client with the app's purchase listener
        // before the tools screen is used.
        BillingClient.ownedPurchases.add(Purchase("""{"purchaseToken":"token-1"}""", ""))
        BillingClient(activity, PurchaseListener(activity)).let { it.connect(g1_2(7, it, activity)) }
        // Marks the active network as Wi-Fi and then delivers a connectivity broadcast so the app
        // picks up that state.
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        ConnectivityReceiver(activity).onReceive(activity, Intent())
        idle()
        // ToolsFragment sits inside the first fragment of the host, so it is found through that
        // fragment's child manager.
        val tools = host.childFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<ToolsFragment>().first()
        ToolsFragment.binding!!.priceCard.performClick()
        tools.progressDialog!!.findViewById<View>(R.id.donwloadBtn).performClick()
        tools.progressDialog!!.findViewById<View>(R.id.continue_btn).performClick()
        val sizeDialog = tools.resultDialog!!
        sizeDialog.findViewById<EditText>(R.id.textQR).setText("500")
        // Picking KB must set the unit label and close the dropdown; the test then switches to GB,
        // so the size entered is 500GB.
        sizeDialog.findViewById<View>(R.id.dataBtn).performClick()
        sizeDialog.findViewById<View>(R.id.kbTxt).performClick()
        assertEquals("KB", sizeDialog.findViewById<TextView>(R.id.selecteddatatype).text)
        assertEquals(View.GONE, sizeDialog.findViewById<View>(R.id.dropdown_menu).visibility)
        sizeDialog.findViewById<View>(R.id.dataBtn).performClick()
        sizeDialog.findViewById<View>(R.id.gbTxt).performClick()
        var measured: SpeedTestReport? = null
        // An extra listener records the engine's completion report, so the expected time uses the
        // same measured rate as the app.
        tools.helper.listeners.add(object : ISpeedTestListener {
            override fun onCompletion(report: SpeedTestReport) { measured = report }
            override fun onProgress(percent: Float, report: SpeedTestReport) {}
            override fun onError(speedTestError: SpeedTestError, errorMessage: String) {}
        })
        sizeDialog.findViewById<View>(R.id.continue_btn).performClick()
        assertTrue(tools.calculatingDialog!!.isShowing)
        waitFor { nav.currentDestination?.id == R.id.estimatedtimeFragment }
        // The measured bit rate is divided by 1e6 to give megabits per second, e.g. 50,000,000
        // bit/s becomes 50.0, and 500 binary gigabytes are formatted at that rate; the shown range
        // must start with this value followed by " to ".
        val expected = ToolsFragment.formatTransferTime(ToolsFragment.parseFileSize("500GB"), measured!!.transferRateBit.toDouble() / 1e6)
        val shown = (screen as EstimatedtimeFragment).binding!!
        assertEquals("500GB", (shown.filesize as TextView).text)
        assertEquals("Estimated Download Time", (shown.header as TextView).text)
        assertTrue((shown.estimatedtime as TextView).text.startsWith("$expected to "))
    }

    @Test
    fun estimateScreenOpensDataUsageWhichAsksForPhoneState() {
        // The estimate screen reads mode, size and time from static fields, so setting them and
        // navigating skips the tools flow.
        EstimatedtimeFragment.mode = "upload"
        EstimatedtimeFragment.fileSize = "1GB"
        EstimatedtimeFragment.estimatedTime = "00:01:30"
        nav.navigate(R.id.estimatedtimeFragment)
        idle()
        val shown = (screen as EstimatedtimeFragment).binding!!
        assertEquals("Estimated Upload Time", (shown.header as TextView).text)
        // Strips the lower bound and splits the upper bound as hh:mm:ss; only its minutes and
        // seconds are checked, and they must come to between 90 and 450 seconds, one to five times
        // the 90-second lower bound.
        val upper = (shown.estimatedtime as TextView).text.removePrefix("00:01:30 to ").split(":").map { it.toInt() }
        assertTrue(upper[1] * 60 + upper[2] in 90..450)
        (shown.datausageBtn as View).performClick()
        idle()
        // The data usage button must put DataUsageFragment in the consMain container and request
        // READ_PHONE_STATE with request code 1234.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.consMain) is DataUsageFragment)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(1234, request.requestCode)
        assertEquals(listOf("android.permission.READ_PHONE_STATE"), request.requestedPermissions.toList())
    }

    @Test
    fun unreachableServerLeavesTheRunWithoutResult() {
        // Points the engine at a server address that cannot be reached.
        System.setProperty(SpeedTestConfig.SERVER_SETTING, "http://127.0.0.1:1/")
        val visited = mutableListOf<Int>()
        // Records every destination, starting with the current one, which NavController reports as
        // soon as the listener is added.
        nav.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        SpeedTestFragment.binding!!.speedTestAnimation.performClick()
        waitFor { nav.currentDestination?.id == R.id.homeFragment2 && visited.size > 2 }
        // The run must go from home to the check screen and straight back, never reaching the
        // result screen.
        assertEquals(listOf(R.id.homeFragment2, R.id.checkSpeedTestFragment, R.id.homeFragment2), visited)
    }
}
