/*
 * Shared helper that the paywall activities call on back press.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import com.app.wifispotsmater.wifimaps.masterwifi.R

/**
 * Shows the paywalls' 1 s ad-loading dialog, then runs [next].
 */
fun showLoadingThen(dialog: Dialog?, next: Runnable) {
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog?.setContentView(R.layout.ad_loading_dialog)
    dialog?.setCancelable(false)
    dialog?.show()
    // next runs after 1000 ms even when dialog is null. This function never dismisses the dialog,
    // so closing it is left to next or to the activity finishing.
    Handler(Looper.getMainLooper()).postDelayed(next, 1000)
}
