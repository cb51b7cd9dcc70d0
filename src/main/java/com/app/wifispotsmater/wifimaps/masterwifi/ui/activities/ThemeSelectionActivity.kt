/*
 * Lets the user choose a light, dark or system night mode during onboarding. onCreate checks the
 * button that matches the saved theme and asks for notification permission on Android 13 and
 * above. It then gives the three theme buttons and the set button one shared Ref.ObjectRef that
 * holds the current choice. navigateOnward opens InAppFirstActivity or HomeActivity depending on
 * SplashActivity.onboardingDone.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import app.wifi.callbacks.WifiPermissionHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.core2.MultiPurposeListener
import app.dialogs.ThemeClickListener
import app.dialogs.ThemeToolsAction
import app.dispatch.PermissionErrorListener
import permissions.PermissionResultCallback
import app.purchase.AppContextHolder
import app.purchase.AppUtils

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.app.wifispotsmater.wifimaps.masterwifi.databinding.ActivityThemeSelectionBinding
import com.karumi.dexter.Dexter

import kotlin.jvm.internal.Ref

class ThemeSelectionActivity : AppCompatActivity() {


    var themeBinding: ActivityThemeSelectionBinding? = null
    var prefs: MultiPurposeListener? = null

    /**
     * Opens InAppFirstActivity until onboardingDone is set and HomeActivity after that, finishing
     * this screen either way.
     */
    fun navigateOnward() {
        if (!SplashActivity.onboardingDone) {
            AppUtils.logEvent(this, "Theme_to_InApp")
            startActivity(Intent(this, InAppFirstActivity::class.java))
            finish()
        } else {
            AppUtils.logEvent(this, "Theme_to_Home")
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    /**
     * Saves 0, which SplashActivity maps to follow-system on the next launch, and applies that
     * mode now.
     */
    fun useSystemTheme() {
        prefs?.saveInt(0, "theme")
        AppCompatDelegate.setDefaultNightMode(-1)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val inflateBinding =
            ActivityThemeSelectionBinding.inflate(layoutInflater)

        themeBinding = inflateBinding



        setContentView(inflateBinding.root)
        prefs = MultiPurposeListener(this)
        var themePrefs = prefs?.theme

        // Saved theme, shared with the click listeners
        var selectedTheme = Ref.ObjectRef<Int?>()
        selectedTheme.element = themePrefs
        // Uses the same codes as SplashActivity: 1 is light, 2 is dark, and anything else,
        // including null, checks the system button.
        if (selectedTheme.element == 1) {
            themeBinding?.let {
                it.lightBtn.isChecked = true
            }

        } else if (selectedTheme.element == 2) {
            themeBinding?.let {
                it.darkBtn.isChecked = true
            }

        } else {
            themeBinding?.let {
                it.systemBtn.isChecked = true

            }
        }
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip
            // the request.
            if (Build.VERSION.SDK_INT >= 33) {
                val permissionCallback = PermissionResultCallback(16)
                val notificationPermissions = arrayOf("android.permission.POST_NOTIFICATIONS")


                AppContextHolder.activity = this
                Dexter.withContext(this).withPermissions(*notificationPermissions)
                    .withListener(WifiPermissionHandler(permissionCallback, 2))
                    .withErrorListener(PermissionErrorListener(11)).check()
            }
        AppUtils.logEvent(this, "OB_onCreate")
        // The first argument is a listener mode, not a theme code. Dark gets 0, system 1 and light
        // 2, unlike the saved codes where 1 is light and 2 is dark.
        themeBinding?.darkBtn?.setOnClickListener(
            ThemeClickListener(0, this, selectedTheme)
        )
        themeBinding?.systemBtn?.setOnClickListener(
            ThemeClickListener(1, this, selectedTheme)
        )
        themeBinding?.lightBtn?.setOnClickListener(
            ThemeClickListener(2, this, selectedTheme)
        )

        themeBinding?.setBtn?.let {
            AppUtils.setOnSafeClickListener(it, ThemeToolsAction(this, selectedTheme, 0))
        }

    }

}
