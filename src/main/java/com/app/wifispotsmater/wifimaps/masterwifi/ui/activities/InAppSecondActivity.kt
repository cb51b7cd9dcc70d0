/*
 * Paywall screen that shows WifiController.weeklytrailprice in priceText and sends close and
 * continue taps to InAppSecondExitAction kinds 0 and 1. Back press shows the 1 s loading dialog,
 * then runs DispatchRunnable kind 8.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.InAppSecondExitAction
import app.dispatch.DispatchRunnable
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.ActivityInAppSecondBinding

class InAppSecondActivity : AppCompatActivity() {
    @JvmField var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInAppSecondBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created in onCreate so that showLoadingThen has a dialog to display on back press.
        loadingDialog = Dialog(this)
        binding.priceText.text = getString(R.string.paywall_after_trial, WifiController.weeklytrailprice)
        AppUtils.setOnSafeClickListener(binding.closeButton, InAppSecondExitAction(this, 0))
        AppUtils.setOnSafeClickListener(binding.continueButton, InAppSecondExitAction(this, 1))
    }

    override fun onBackPressed() {
        showLoadingThen(loadingDialog, DispatchRunnable(this, 8))
    }

    companion object {
        /**
         * Static, so its value persists across instances of this activity for as long as the
         * process lives.
         */
        @JvmField var counter = 0
    }
}
