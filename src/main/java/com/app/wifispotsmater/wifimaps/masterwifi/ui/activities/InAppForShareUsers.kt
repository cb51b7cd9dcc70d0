/*
 * Paywall screen that formats paywall_after_trial with WifiController.weekly7daystrailprice into
 * priceText. Close and trial taps go to ShareUsersAction kinds 0 and 1.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.ShareUsersAction
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.ActivityInAppForShareUsersBinding

class InAppForShareUsers : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInAppForShareUsersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The price is read once at creation, so a later change to the stored value appears only
        // after the activity is recreated.
        binding.priceText.text = getString(R.string.paywall_after_trial, WifiController.weekly7daystrailprice)
        AppUtils.setOnSafeClickListener(binding.closeButton, ShareUsersAction(this, 0))
        AppUtils.setOnSafeClickListener(binding.trialButton, ShareUsersAction(this, 1))
    }
}
