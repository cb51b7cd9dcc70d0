/*
 * Main screen that wires shared state, a Wi-Fi scan receiver, billing, an optional banner ad and
 * in-app update checks. onCreate initialises MainContext before the receiver line reads
 * MainContext.scannerService. It then inflates the binding into a static field and connects
 * billing. The billing callback sets SplashActivity.onboardingDone to true only when the
 * subscription check reports exactly true. Update info is requested with kind 1 on create and with
 * kind 0 on every resume.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdCallback
import app.common.TaskDispatcher
import app.dialogs.UpdateInfoHandler
import app.dispatch.DispatchRunnable
import billing.BillingHolder
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import app.dialogs.UpdateDownloadedListener
import app.wifi.scan.ScanResultsReceiver
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.ActivityHomeBinding
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import java.util.concurrent.Callable
import main.MainContext
import wifi.WifiScanState

class HomeActivity : AppCompatActivity() {
    lateinit var appUpdateManager: AppUpdateManager
    var updateListener: InstallStateUpdatedListener? = null

    companion object {
        /**
         * Static, so other classes can reach the current screen's views. Each onCreate replaces
         * it.
         */
        var binding: ActivityHomeBinding? = null
        var wifiConnected: Boolean = false
        val arraylist_scan: ArrayList<String> = ArrayList()
        val arraylist_bssid: ArrayList<String> = ArrayList()
        val arraylist_level: ArrayList<String> = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainContext.init(this)
        registerReceiver(ScanResultsReceiver(this, TaskDispatcher(0, MainContext.scannerService, WifiScanState())), IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        DispatchRunnable(this, 5).run()
        // Comparing with true makes a null or non-Boolean result count as false.
        BillingHolder.setup(this, Callable { null }) { SplashActivity.onboardingDone = it == true }
        val banner = WifiController.getConfig()?.mainBanner
        // Billing setup finishes asynchronously, so this check reads onboardingDone as it stood
        // before the callback above has run.
        if (banner?.value == true && !SplashActivity.onboardingDone) AdCallback(this, binding!!.bannerContainer, banner.key, null)
        else binding?.bannerContainer?.visibility = View.GONE
        appUpdateManager = AppUpdateManagerFactory.create(this)
        updateListener = UpdateDownloadedListener(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { UpdateInfoHandler(this, 1)(it) }
    }

    override fun onResume() {
        super.onResume()
        // Each resume adds a new success listener, so the check runs again every time the screen
        // returns.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { UpdateInfoHandler(this, 0)(it) }
    }
}
