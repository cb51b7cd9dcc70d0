/*
 * Paywall screen that shows WifiController.weeklytimerprice through paywall_per_week and sends buy
 * and close taps to InAppThirdExitAction kinds 0 and 1. It also starts a ScanCountdownTimer at
 * creation. Back press shows the loading dialog, then runs DispatchRunnable kind 9.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.InAppThirdExitAction
import app.dialogs.ScanCountdownTimer
import app.dispatch.DispatchRunnable
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.ActivityInAppThirdBinding

class InAppThirdActivity : AppCompatActivity() {
    @JvmField var binding: ActivityInAppThirdBinding? = null
    @JvmField var countDownTimer: CountDownTimer? = null
    @JvmField var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInAppThirdBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        loadingDialog = Dialog(this)
        binding!!.priceText.text = getString(R.string.paywall_per_week, WifiController.weeklytimerprice)
        AppUtils.setOnSafeClickListener(binding!!.buyButton, InAppThirdExitAction(this, 0))
        AppUtils.setOnSafeClickListener(binding!!.closeButton, InAppThirdExitAction(this, 1))
        // CountDownTimer.start returns the timer itself, so this field holds the running timer and
        // other code can cancel it.
        countDownTimer = ScanCountdownTimer(this).start()
    }

    override fun onBackPressed() {
        showLoadingThen(loadingDialog, DispatchRunnable(this, 9))
    }

    companion object {
        /**
         * Static, so it outlives any single instance of this activity.
         */
        @JvmField var counter = 0
    }
}
