/*
 * Sets up process-wide services when the app starts. MultiDex is installed in attachBaseContext,
 * and onCreate then brings up Firebase, a Koin graph built from appModule, billing price callbacks
 * and a Remote Config fetch. The companion object is mutable state shared across the app: feature
 * flags, ad counters, dialog switches, prices and the parsed RemoteDataModel. These fields hold
 * their defaults until the asynchronous billing and config callbacks overwrite them. The Room
 * database opens lazily, the first time the database or a DAO is resolved.
 */
package com.app.wifispotsmater.wifimaps.masterwifi

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import androidx.room.Room
import app.wifi.tasks.DeviceViewModel
import billing.BillingHolder
import com.app.wifispotsmater.wifimaps.masterwifi.db.ConnectedDevicesDatabase
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDataModel
import com.app.wifispotsmater.wifimaps.masterwifi.repo.ConnectedDeviceRepository
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.initialize
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

class WifiController : Application() {

    /**
     * SupervisorJob stops a failing child coroutine from cancelling its siblings in this scope.
     * Koin hands the scope out as a singleton, and nothing here ever cancels it.
     */
    private val applicationScope = CoroutineScope(SupervisorJob())
    /**
     * lazy holds off opening Room until first access. After that, every read returns the same
     * instance.
     */
    val database by lazy { buildDatabase(this) }

    /**
     * Each single is created once, on its first get, and all three DAO singles come from the one
     * lazily built database. The repository's three get() calls are resolved by type from this
     * module. viewModel creates a DeviceViewModel per owner instead of sharing one.
     */
    val appModule = module {
        single { applicationScope }
        single { database }
        single { database.passwordmanagerdao() }
        single { database.speedtestdao() }
        single { database.connecteddevicedao() }
        single { ConnectedDeviceRepository(get(), get(), get()) }
        viewModel { DeviceViewModel(get()) }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs before onCreate so that classes in secondary dex files can already load when
        // onCreate runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // context and wifiapp are assigned first so that code run by the later steps can reach
        // them. wifiapp is lateinit, so reading it before this line throws.
        WifiController.context = applicationContext
        wifiapp = this
        Firebase.initialize(this)
        FirebaseAnalytics.getInstance(this)
        FirebaseCrashlytics.getInstance()
        // The modules are registered only here, so any Koin get() that runs before this block
        // cannot resolve.
        startKoin {
            androidContext(this@WifiController)
            modules(appModule)
        }
        // Each callback stores the string it receives in a companion price field. Those fields
        // start as empty strings, so a screen that reads them before its callback fires shows
        // nothing. The callbacks may arrive later and in any order.
        BillingHolder.registerProduct(this, "wifi_weekly") {
            Log.d("InAppFlow","First : $it")
            weeklyprice = it
        }
        BillingHolder.registerProduct(this, "wifi_weekly_trial") {
            Log.d("InAppFlow","Second : $it")
            weeklytrailprice = it
        }
        BillingHolder.registerProduct(this, "wifi_weekly_discount") {
            Log.d("InAppFlow","Third : $it")
            weeklytimerprice = it
        }
        BillingHolder.registerProduct(this, "wifi_weekly_50off") {
            Log.d("InAppFlow","Third : $it")
            timerweeklyprice = it
        }
        BillingHolder.registerProduct(this, "wifi_monthly") {
            Log.d("InAppFlow","Third : $it")
            timeronemonthprice = it
        }
        BillingHolder.registerProduct(this, "wifi_monthly_3mos.") {
            Log.d("InAppFlow","Third : $it")
            timerthreemonthprice = it
        }
        BillingHolder.registerProduct(this, "wifi_weekly_7day_trial") {
            Log.d("InAppFlow","7-Days : $it")
            weekly7daystrailprice = it
        }
        // getApps lists the Firebase apps already created. Firebase.initialize above normally
        // creates the default app, so the first branch runs only when it did not. Both branches
        // fetch config.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this)
            fetchRemoteConfig()
        } else {
            fetchRemoteConfig()
        }
    }

    /**
     * Reuses ConnectedDevicesDatabase.INSTANCE when it is set. Otherwise it builds "wifispots_db"
     * while holding a lock on the companion, then stores the result in INSTANCE. Building from
     * applicationContext keeps the database from holding on to any shorter-lived context.
     */
    private fun buildDatabase(controller: WifiController): ConnectedDevicesDatabase {
        return ConnectedDevicesDatabase.INSTANCE ?: synchronized(ConnectedDevicesDatabase) {
            Room.databaseBuilder(
                controller.applicationContext,
                ConnectedDevicesDatabase::class.java, "wifispots_db"
            ).build().also { ConnectedDevicesDatabase.INSTANCE = it }
        }
    }

    /**
     * Values here are process-wide defaults that stay in effect until a successful Remote Config
     * fetch replaces them.
     */
    companion object {
        var context: Context? = null
        lateinit var wifiapp: WifiController
        var interstitialCount = 4
        var firstClickCounter = 2
        /**
         * Renaming the JVM setter avoids a signature clash with setInterstitialShowing, which is
         * declared below.
         */
        @set:JvmName("updateInterstitialShowing") var isInterstitialShowing = false
        var showReviewDialog = false
        var showRateUsDialog = false
        var forceupdate = false
        var iapsecondsession = true
        @JvmStatic var config: RemoteDataModel? = null
        var onBoardingFlow = 7
        var language_flow = 2
        var showExitScreen = true
        var show_wifiPasswords = true
        var whoisconnected_Module = false

        var show_wifiSpots = true
        var wifipass_homemodulename = "Wifi Passwords"
        /**
         * The accessors from here through connectedLike all read and write the same
         * isInterstitialShowing flag. The JvmName annotations give each generated method a
         * distinct JVM name.
         */
        @JvmStatic fun setInterstitialShowing(value: Boolean) { isInterstitialShowing = value }
        var interstitialShowing @JvmName("interstitialShowingValue") get() = isInterstitialShowing; @JvmName("interstitialShowingUpdate") set(value) { isInterstitialShowing = value }
        var connectedLike get() = isInterstitialShowing; set(value) { isInterstitialShowing = value }
        /**
         * All four accessors return config, which is null until a fetch succeeds and release_wifi
         * parses. The rename avoids a clash with the static getter generated for config.
         */
        @JvmName("remoteConfigModel") fun getConfig() = config
        fun getRemoteDataModel() = config
        fun getRemoteData() = config
        val modelClass get() = config
        /**
         * The renames keep these explicit getters from colliding with the property getters
         * generated for the same fields.
         */
        @JvmName("firstClickCounterValue") fun getFirstClickCounter() = firstClickCounter
        @JvmName("interstitialCountValue") fun getInterstitialCount() = interstitialCount
        val counterInterval get() = interstitialCount
        fun isShowRateUsDialog() = showRateUsDialog
        fun isRatePromptAllowed() = showRateUsDialog
        fun isShowReviewDialog() = showReviewDialog
        fun isShowExitScreen() = showExitScreen
        fun isShowWifiPasswords() = show_wifiPasswords
        val isShowWifiPasswords @JvmName("showWifiPasswordsValue") get() = show_wifiPasswords
        fun isShowWifiSpots() = show_wifiSpots
        fun isWhoisconnectedModule() = whoisconnected_Module
        fun getWifipassHomeModuleName() = wifipass_homemodulename
        val isForceUpdate get() = forceupdate
        /**
         * Reading controller.database runs the lazy block, which calls the private buildDatabase.
         */
        fun buildDatabase(controller: WifiController) = controller.database
        fun resetOnBoardingFlow() {
            // A fetch that completes after this call writes onBoardingFlow again and overrides the
            // 3.
            onBoardingFlow = 3
        }

        var weeklytrailprice = ""
        var weeklyprice = ""
        var weeklyPurchasePrice = ""
        var timeronemonthprice = ""
        var timerweeklyprice = ""
        var weeklytimerprice = ""
        var timerthreemonthprice = ""
        var weekly7daystrailprice = ""
        /**
         * These setters write the same fields as the billing callbacks in onCreate, so whichever
         * call runs last wins.
         */
        fun onWeeklyPriceLoaded(price: String) { weeklyprice = price }
        fun onWeeklyTrailPriceLoaded(price: String) { weeklytrailprice = price }
        fun onWeeklyTimerPriceLoaded(price: String) { weeklytimerprice = price }
        fun onTimerWeeklyPriceLoaded(price: String) { timerweeklyprice = price }
        fun onTimerOneMonthPriceLoaded(price: String) { timeronemonthprice = price }
        fun onTimerThreeMonthPriceLoaded(price: String) { timerthreemonthprice = price }
        fun onWeekly7DaysTrailPriceLoaded(price: String) { weekly7daystrailprice = price }


        fun fetchRemoteConfig() {
            val firebaseRemoteConfig = Firebase.remoteConfig
            val settings = remoteConfigSettings {
                // With an interval of 3000 seconds (50 minutes), any cached values younger than
                // that are activated without a network request.
                minimumFetchIntervalInSeconds = 3000
            }
            firebaseRemoteConfig.setConfigSettingsAsync(settings)

            // The listener updates fields only when the task succeeds. After a failed fetch, every
            // field keeps its previous value.
            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { it ->
                    if (it.isSuccessful) {
                        try {
                            // Fields are written one at a time. If a later read throws, the fields
                            // already assigned keep their new values.
                            forceupdate = firebaseRemoteConfig.getBoolean("immediate_update")
                            iapsecondsession = firebaseRemoteConfig.getBoolean("iap_secondsession")
                            whoisconnected_Module = firebaseRemoteConfig.getBoolean("Whoisconnected_Module")
                            language_flow =
                                firebaseRemoteConfig.getLong("language_design").toInt()
                            showRateUsDialog =
                                firebaseRemoteConfig.getBoolean("show_rateusdialog")
                            showReviewDialog =
                                firebaseRemoteConfig.getBoolean("show_reviewdialog")
                            showExitScreen =
                                firebaseRemoteConfig.getBoolean("show_exitscreen")
                            // toInt throws NumberFormatException on a non-numeric or empty string.
                            // For example, with "" the fields up to showExitScreen are already
                            // updated, while wifipass_homemodulename, both show flags and config
                            // stay as they were.
                            onBoardingFlow =
                                firebaseRemoteConfig.getString("onboarding_flow").toInt()
                            wifipass_homemodulename =
                                firebaseRemoteConfig.getString("wifipass_homemodulename")
                            show_wifiPasswords =
                                firebaseRemoteConfig.getBoolean("show_wifipasswords")
                            show_wifiSpots = firebaseRemoteConfig.getBoolean("show_wifispots")

                            val configJson =
                                firebaseRemoteConfig.getString("release_wifi")
                            // Gson returns null for an empty string, so config becomes null and
                            // the check below returns. Malformed JSON throws JsonSyntaxException,
                            // which the catch below handles.
                            config = Gson().fromJson(configJson, RemoteDataModel::class.java)
                            // Ad counters are only read when the remote model carries them
                            config?.counterInter?.location ?: return@addOnCompleteListener
                        } catch (e: RuntimeException) {
                            // Only RuntimeException is caught here. The early return skips the
                            // counter updates.
                            e.printStackTrace()
                            return@addOnCompleteListener
                        }
                        try {
                            // If the first parse succeeds and the second throws, interstitialCount
                            // is updated but firstClickCounter keeps its old value.
                            interstitialCount = config?.counterInter?.location!!.toInt()
                            firstClickCounter = config?.firstClickInter?.location!!.toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        }
    }
}
