/*
 * Runs the launch screen and then sends the user to the next onboarding screen. onCreate applies
 * the saved language and night mode before super.onCreate, inflates the layout and starts billing,
 * then branches on network state. Online, it schedules navigation after 550 ms, requests a consent
 * update, and starts the ads SDK if consent already allows ads. Offline, it marks ads as started
 * and schedules navigation after 40 ms. The navigation runnable is kept so onResume can post it
 * again, and onDestroy clears mainHandler.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import adclient.AdConfig
import ads.AdInitCallback
import ads.AdInitTask
import ads.AdService
import ads.AdSettingsManager
import adutil.AdExecutor
import adutil.AdLogger
import billing.BillingHolder as BillingApp
import com.android.billingclient.api.BillingClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.core2.MultiPurposeListener
import app.dialogs.SplashConsentListener
import app.dialogs.SplashDialogCallable
import dialogs.SplashNavigationRunnable
import app.dispatch.DispatchRunnable
import app.dispatch.PermissionErrorListener
import app.wifi.functions.SingleArgLambda
import app.purchase.AppUtils
import androidx.core.content.ContextCompat

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.View

import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.databinding.ActivitySplashBinding
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.internal.ads.O7
import com.google.android.gms.internal.ads.Pa
import com.google.android.gms.internal.ads.l8
import com.google.android.gms.internal.measurement.g1_2
import com.google.android.material.card.MaterialCardView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class SplashActivity : AppCompatActivity() {

    /**
     * Null until onCreate inflates the layout, which is why every access uses a safe call.
     */
    var viewHolder: ActivitySplashBinding? = null
    val binding get() = viewHolder

    var prefs: MultiPurposeListener? = null
    lateinit var consentInformation: ConsentInformation
    /**
     * Guards initializeAds so its body runs at most once per activity instance; the offline path
     * also sets it, so later calls return at once.
     */
    var adsStarted = false
    /**
     * Holds the last runnable from scheduleNavigation so onResume can post it again.
     */
    var pendingNavigation: SplashNavigationRunnable? = null

    /**
     * Reset to 0 each time initializeAds gets past its guard.
     */
    @JvmField var adLoadAttempts = 0
    /**
     * True between onPause and the next onResume.
     */
    var paused = false
    val logTag = "splashactivity"
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Shared by every instance for the life of the process; ThemeSelectionActivity also reads
     * onboardingDone.
     */
    companion object {
        @JvmField var splashDialog: Dialog? = null
        var onboardingDone = false
        var splashCompleted = false
        var interstitialRequested = false
        // Reads onboardingDone, so the two values can never differ.
        val adsDisabled get() = onboardingDone

    }

    /**
     * Posts immediately rather than with postDelayed; the delay is handed to the runnable itself.
     */
    fun scheduleNavigation(delayMillis: Long) {
        val navigation = SplashNavigationRunnable(this, delayMillis, 0)
        pendingNavigation = navigation
        mainHandler.post(navigation)
    }

    /**
     * Picks the next screen, and each branch finishes the splash so Back does not return to it.
     * Example: with regularuser true and onboardingDone false, the first test fails and the second
     * matches, so InAppFirstActivity opens with source "splash". With regularuser false, the same
     * screen opens without setting source. When onboardingDone is true, the theme screen opens.
     */
    fun navigateNext() {

        if (prefs?.getBooleanPref("regularuser") == false && !onboardingDone) {
            AppUtils.logEvent(this, "Splash_to_IAP")
            val intent = Intent(this, InAppFirstActivity::class.java)
            startActivity(intent)
            finish()
        } else if (!onboardingDone) {
            AppUtils.logEvent(this, "Splash_to_IAP")
            InAppFirstActivity.source = "splash"
            val intent = Intent(this, InAppFirstActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            AppUtils.logEvent(this, "Splash_to_Theme")
            val intent = Intent(this, ThemeSelectionActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    fun initializeAds() {


        if (adsStarted) {
            return
        }
        adsStarted = true
        adLoadAttempts = 0

        // Start the ads SDK unless it is already starting or started
        val settingsManager = AdSettingsManager.getInstance()
        // Checks and sets the flag under one lock, so only one caller marks the SDK as
        // initializing and the others skip the start.
        val alreadyStarting = synchronized(settingsManager.lock) {
            if (settingsManager.initializing || settingsManager.initialized) {
                true
            } else {
                settingsManager.initializing = true
                false
            }
        }
        if (!alreadyStarting) {
            synchronized(settingsManager.managerLock) {
                // A RemoteException is only logged, so the thread choice below still runs.
                try {
                    settingsManager.ensureManager(this)
                    (settingsManager.manager as AdService).setInitCallback(AdInitCallback(settingsManager, 0))
                    (settingsManager.manager as AdService).setAdapterFactory(Pa())
                } catch (e: RemoteException) {
                    AdLogger.error("MobileAdsSettingManager initialization failed", e)
                }
                O7.a(this)
                // Whichever condition matches first decides where initialization runs: AdInitTask
                // mode 0 on AdExecutor.background, then mode 1 on AdExecutor.secondary, otherwise
                // synchronously on the calling thread.
                if (l8.a.p() as Boolean && AdConfig.instance.flags.getFlag(O7.la) as Boolean) {
                    AdLogger.info("Initializing on bg thread")
                    AdExecutor.background.execute(AdInitTask(settingsManager, this, 0))
                } else if (l8.b.p() as Boolean && AdConfig.instance.flags.getFlag(O7.la) as Boolean) {
                    AdExecutor.secondary.execute(AdInitTask(settingsManager, this, 1))
                } else {
                    AdLogger.info("Initializing on calling thread")
                    settingsManager.initialize(this)
                }
            }
        }


        // Runs one second later even when the SDK start was skipped. It uses a new Handler rather
        // than mainHandler, so onDestroy does not remove it.
        Handler(Looper.getMainLooper()).postDelayed(
            DispatchRunnable(this, 10),
            (1000)
        )
    }


    /**
     * Resets all five indicators to copybtncolor and then tints the given view with
     * mainthemecolor, so only one indicator stands out when the view is one of the five.
     */
    fun applyIndicatorTint(view: MaterialCardView) {
        viewHolder?.indicator1?.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.copybtncolor))
        viewHolder?.indicator2?.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.copybtncolor))
        viewHolder?.indicator3?.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.copybtncolor))
        viewHolder?.indicator4?.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.copybtncolor))
        viewHolder?.indicator5?.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.copybtncolor))
        view.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.mainthemecolor))
    }

    fun startProgress(percent: Int) {
        val indicators = viewHolder?.let { listOf(it.indicator1, it.indicator2, it.indicator3, it.indicator4, it.indicator5) } ?: return
        // Clamping to 0..99 keeps the index in 0..4. For example, 45 becomes index 2 (indicator3),
        // 100 is clamped to 99 and gives index 4, and -5 gives index 0.
        applyIndicatorTint(indicators[percent.coerceIn(0, 99) / 20])
    }

    override fun onCreate(bundle: Bundle?) {

        // Created before super.onCreate so the language and night mode below apply before any view
        // is built.
        prefs = MultiPurposeListener(this)

        // Apply the saved language
        if (prefs?.lang != "") {
            AppUtils.setAppLanguage(this, prefs?.lang.toString())

        } else {
            AppUtils.setAppLanguage(this, "en")
        }
        // Apply the saved night mode
        when (prefs?.theme) {
            // These are the AppCompatDelegate constants: 1 is MODE_NIGHT_NO and 2 is
            // MODE_NIGHT_YES. Any other saved value, including 0 or null, falls through to -1,
            // which follows the system setting.
            1 -> AppCompatDelegate.setDefaultNightMode(1)
            2 -> AppCompatDelegate.setDefaultNightMode(2)

            else -> AppCompatDelegate.setDefaultNightMode(-1)
        }


        super.onCreate(bundle)
        TemplateView.k = "#FFA500"

        val inflateBinding =
            ActivitySplashBinding.inflate(layoutInflater)

        viewHolder = inflateBinding

        setContentView(inflateBinding.root)
        // Each new splash replaces the shared dialog; onDestroy dismisses it and sets it to null.
        splashDialog = Dialog(this)

        BillingApp.setup(this, SplashDialogCallable(), SingleArgLambda(16))


        AppUtils.logEvent(this, "Splash_onCreate")
        // Only an explicit false counts as a first session; any other result logs the
        // second-session event.
        if (prefs?.getBooleanPref("regularuser") == false) {
            AppUtils.logEvent(this, "first_user_session_start")
        } else {
            AppUtils.logEvent(this, "second_user_session_start")
        }

        val billingClient = BillingClient(this, PermissionErrorListener(10))
        billingClient.connect(g1_2(7, billingClient, this))

        if (AppUtils.isNetworkAvailable(this)) {

            // Scheduled before the consent request, so navigation happens whatever the consent
            // result is.
            scheduleNavigation(550L)


            val params = ConsentRequestParameters
                .Builder()
                .build()

            consentInformation = UserMessagingPlatform.getConsentInformation(this)
            consentInformation.requestConsentInfoUpdate(
                this,
                params,
                SplashConsentListener(this),
                SplashConsentListener(this)
            )


            // Reads the consent status as it stands now, before the update request above has
            // answered. When it is false, initializeAds is not called here.
            if (consentInformation.canRequestAds()) {

                initializeAds()
            }

        } else {

            // INVISIBLE hides the text but keeps its layout space.
            viewHolder?.textView53?.visibility = View.INVISIBLE

            // Offline: skip ads and move on quickly
            adsStarted = true
            // Much shorter than the 550 ms used when online.
            scheduleNavigation(40L)

        }

    }

    override fun onDestroy() {
        splashDialog?.dismiss()
        splashDialog = null
        // Passing null removes every pending runnable on this handler, including posted
        // navigation, so none runs after the activity is gone.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Right after onCreate, this posts the runnable a second time, because scheduleNavigation
        // has already posted it once.
        pendingNavigation?.let { mainHandler.post(it) }
    }


}
