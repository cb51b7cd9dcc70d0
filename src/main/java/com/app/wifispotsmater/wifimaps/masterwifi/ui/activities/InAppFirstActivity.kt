/*
 * First paywall screen. It binds its layout through PrefsWriter, sends close and subscribe taps to
 * SubscribeClickHandler kinds 0 and 2, and runs TaskCallable kind 0 at start. Back press shows the
 * 1 s loading dialog before DispatchRunnable kind 6 runs. navigateNext opens HomeActivity unless
 * source equals "main", and finishes in both cases.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.SubscribeClickHandler
import app.dialogs.TaskCallable
import app.dispatch.DispatchRunnable
import app.purchase.AppUtils
import binding.PrefsWriter
import com.google.android.gms.ads.interstitial.InterstitialAd

class InAppFirstActivity : AppCompatActivity() {
    @JvmField var binding: PrefsWriter? = null
    @JvmField var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrefsWriter.inflate(layoutInflater)
        setContentView(binding!!.root)
        loadingDialog = Dialog(this)
        AppUtils.setOnSafeClickListener(binding!!.closeButton, SubscribeClickHandler(this, 0))
        AppUtils.setOnSafeClickListener(binding!!.subscribeButton, SubscribeClickHandler(this, 2))
        TaskCallable(this, 0).call()
    }

    override fun onBackPressed() {
        showLoadingThen(loadingDialog, DispatchRunnable(this, 6))
    }

    fun navigateNext() {
        if (source != "main") startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    companion object {
        @JvmField var interstitialAd: InterstitialAd? = null
        var source = ""
        /**
         * An alias that reads and writes source, so setting either one changes what navigateNext
         * sees.
         */
        var fromScreen: String
            get() = source
            set(value) { source = value }
    }
}
