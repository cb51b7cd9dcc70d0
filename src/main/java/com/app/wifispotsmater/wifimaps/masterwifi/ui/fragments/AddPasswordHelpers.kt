/*
 * Small helpers for rounded backgrounds, toggling full screen, reading display width, generating
 * random passwords and showing a shared interstitial ad from AddPasswordFragment.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.WindowManager
import app.wifi.callbacks.FullScreenAdCallback2
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import java.security.SecureRandom

fun createRoundedDrawable(radius: Int, color: Int): Drawable = GradientDrawable().apply {
    cornerRadius = radius.toFloat()
    setColor(color)
}

fun toggleFullScreen(activity: Activity, fullScreen: Boolean) {
    if (fullScreen) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

val Activity.getDisplayWidth: Int?
    get() = resources.displayMetrics.widthPixels

fun WifiController.Companion.generatePasswordVar(): String {
    val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%&*"
    val random = SecureRandom()
    // Each of the 12 characters is drawn on its own from the 69-symbol alphabet with SecureRandom,
    // so characters may repeat.
    return String(CharArray(12) { chars[random.nextInt(chars.length)] })
}

fun AddPasswordFragment.showAdWithActivity() {
    // The callback is attached before show. postDelayedRefresh runs even when sharedEntry is null.
    AddPasswordFragment.sharedEntry?.setFullScreenContentCallback(FullScreenAdCallback2(0))
    AddPasswordFragment.sharedEntry?.show(requireActivity())
    postDelayedRefresh()
}
