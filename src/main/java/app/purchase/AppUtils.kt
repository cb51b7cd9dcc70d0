/*
 * Gathers app-wide UI, network and analytics helpers as top-level functions, mostly extensions on
 * Activity, View or WifiManager. The rate-us dialog and requestReview form one path: the four- and
 * five-star buttons call requestReview, which hands its review task to MultiCallback. The
 * top-level toast and reviews list are shared by every caller in the process. AppUtils mirrors the
 * functions for Java callers that cannot use extension syntax.
 */
package app.purchase

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.TaskDispatcher
import app.core2.MultiPurposeListener
import counters.AdCounters
import review.ReviewService
import app.ui.adapters.RateUsAdapter
import app.ui.adapters.RateUsModel
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.util.Locale
import java.util.Objects

/**
 * Last toast shown by showToast, kept so the next call can cancel it and messages replace each
 * other instead of queuing.
 */
@JvmField
var toast: Toast? = null
@JvmField
var lastToastTime: Long = 0
/**
 * Shared by every rate-us dialog: each showRateUsDialog call clears and refills it and gives this
 * same list to its adapter.
 */
@JvmField
val reviews = ArrayList<RateUsModel>()
fun View.setOnSafeClickListener(onClick: () -> Unit) {
    setOnClickListener(DebouncedClickListener(300L, onClick))
}
/**
 * onBefore runs in the new coroutine on the scope's own dispatcher, onBackground on
 * Dispatchers.IO, and onUi receives that result back on the scope's context once withContext
 * returns; an exception in any step ends the coroutine and skips the later steps.
 */
fun CoroutineScope.launchSequence(onBefore: () -> Unit, onBackground: () -> Any?, onUi: (Any?) -> Unit) {
    launch {
        onBefore()
        withContext(Dispatchers.IO) {
            onBackground()
        }.let(onUi)
    }
}
/**
 * The label for the security of access point [bssid] in the last scan: labels[0] for WPA2/RSN,
 * labels[1] for WPA, labels[2] for WEP, else "Unknown" (also when the scan doesn't hold it).
 */
fun WifiManager.securityLabel(bssid: String?, labels: List<String>): String {
    // A null scan list or no result with this BSSID leaves an empty string, which matches none of
    // the checks below and gives "Unknown".
    val capabilities = scanResults?.firstOrNull { it.BSSID == bssid }?.capabilities ?: ""
    return when {
        // RSN and WPA2 are tested first because a WPA2 capability string also contains "WPA":
        // "[WPA2-PSK-CCMP]" gives labels[0], not labels[1]. Each branch indexes labels directly,
        // so a list shorter than the index reached throws.
        capabilities.contains("RSN") || capabilities.contains("WPA2") -> labels[0]
        capabilities.contains("WPA") -> labels[1]
        capabilities.contains("WEP") -> labels[2]
        else -> "Unknown"
    }
}
/**
 * A null context counts as no network.
 */
fun isNetworkAvailable(context: Context?): Boolean {
    if (context == null) return false
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From Android 10 the active network's capabilities are read and only the transport is
    // checked, so a network over cellular, Wi-Fi or Ethernet counts, while any other transport or
    // no active network gives false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        return capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    } else {
        // Older versions use the deprecated NetworkInfo; no active network yields null and so
        // false.
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo?.isConnected == true
    }
}

/**
 * Loads the animation resource first, then plays it in an endless loop.
 */
fun LottieAnimationView.playAnimation(context: Context,animationId: Int){
    setAnimation(animationId)
    repeatCount = LottieDrawable.INFINITE
    playAnimation()
}
/**
 * Writes the tag to the log and sends it to Firebase Analytics as both the event name and the item
 * name; any exception is printed and swallowed, so callers never see a failure.
 */
fun logEvent(context: Context, tag: String) {
    try {
        Log.d("logevents_", tag)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, null)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, tag)
            firebaseAnalytics.logEvent(tag, bundle)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * From Android 10 apps cannot switch Wi-Fi on themselves, so the system Wi-Fi settings screen is
 * opened; on older versions Wi-Fi is switched on directly and no screen is shown.
 */
fun FragmentActivity.openWifiSettings() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        this.startActivity(intent)
    } else {
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager.isWifiEnabled = true
    }
}
/**
 * Sets the process default locale and rewrites this context's resource configuration in place
 * through the deprecated updateConfiguration, so strings loaded afterward from these resources
 * follow lang, while views already showing text keep it until they are reloaded.
 */
fun setAppLanguage(context:Context, lang:String) {
    val locale = Locale(lang)
    Locale.setDefault(locale)
    val config = context.resources.configuration
    config.setLocale(locale)
    context.createConfigurationContext(config)
    val resources = context.resources
    val configuration = resources.configuration
    configuration.locale = locale
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

 /**
  * Starts an in-app review: MultiCallback, sharing reviewInfo and the manager, stores the returned
  * info and launches the review flow on this activity.
  */
 fun FragmentActivity.requestReview(tinyDB: MultiPurposeListener) {
    val reviewInfo = Ref.ObjectRef<Any?>()

    val manager = TaskDispatcher(ReviewService(applicationContext ?: this))
    val flow = manager.requestReviewFlow()
     // The flag is saved before the request completes, so it is set even when the request fails.
     tinyDB.saveFlag("useralreadyliked")
    flow.addOnCompleteListener(
        MultiCallback(reviewInfo, manager,this,tinyDB)
    )
}
/**
 * Shows the non-cancelable rate-us dialog, which only its buttons close; when
 * AdCounters.rateUsEnabled is false nothing happens.
 */
fun FragmentActivity.showRateUsDialog(rateusAdapter: RateUsAdapter, tinyDB: MultiPurposeListener, handler: Handler) {
    if (!AdCounters.rateUsEnabled) {
        return
    }
    val rateUsDialog = Dialog(this@showRateUsDialog)
    val window = rateUsDialog.window
    Objects.requireNonNull(window)
    // A transparent window background leaves only the layout's own drawn content visible instead
    // of the default dialog frame.
    window!!.setBackgroundDrawableResource(android.R.color.transparent)
    rateUsDialog.setContentView(R.layout.dialog_rateus)
    rateUsDialog.setCancelable(false)
    rateUsDialog.show()

    // Clearing first keeps repeated openings from stacking copies of the eight sample reviews.
    reviews.clear()
    reviews.add(RateUsModel(getDrawable(R.drawable.ic_profile1), "Nora", "Excellent app to troubleshoot wireless networking issues."))
    reviews.add(RateUsModel(getDrawable(R.drawable.ic_harper), "Jules", "Hands down the best speed test app out there. It's fast, reliable & informative."))
    reviews.add(RateUsModel(getDrawable(R.drawable.ic_lucas), "Theo", "A great app! If you ever wondered why your home WiFi connection acts so On and off."))
    reviews.add(RateUsModel(getDrawable(R.drawable.ic_mia), "Ivy", "Bravo to the developers! This app has made my Wi-Fi struggles a thing of the past."))
    reviews.add(RateUsModel(getDrawable(R.drawable.ic_ethan), "Owen", "Incredibly accurate and easy to use! This app helped me to improve my internet speed."))
    reviews.add(RateUsModel(getDrawable(R.drawable.ic_charlote), "Clara", "Finally, a password manager that's easy to use and reliable. Highly recommend !"))
    reviews.add(RateUsModel(getDrawable(R.drawable.ic_oliver), "Felix", "The best Wi-Fi analyzer I've tried! It's like having a Wi-Fi map in my pocket. Love it"))
    reviews.add(RateUsModel(getDrawable(R.drawable.ic_amlia), "Rosa", "Five stars all the way! This app has made managing passwords a breeze."))


    var recyclerView = rateUsDialog.findViewById<RecyclerView>(R.id.recyclerView)
    var cross = rateUsDialog.findViewById<ImageView>(R.id.crossBtn)
    var onestarBtn = rateUsDialog.findViewById<LottieAnimationView>(R.id.onestarBtn)
    var twostarBtn = rateUsDialog.findViewById<LottieAnimationView>(R.id.twostarBtn)
    var threestarBtn = rateUsDialog.findViewById<LottieAnimationView>(R.id.threestarBtn)
    var fourstarBtn = rateUsDialog.findViewById<LottieAnimationView>(R.id.fourstarBtn)
    var fivestarBtn = rateUsDialog.findViewById<LottieAnimationView>(R.id.fivestarBtn)



    // The star animations are scheduled only when all five views exist, each starting 600 ms after
    // the previous one: at 0, 600, 1200, 1800 and 2400 ms.
    if (twostarBtn != null && onestarBtn != null && threestarBtn != null && fourstarBtn != null && fivestarBtn != null) {
        val animationDuration = 600L
        handler.postDelayed({
            onestarBtn.playAnimation(this, R.raw.star2)
        }, 0)

        handler.postDelayed({
            twostarBtn.playAnimation(this, R.raw.star3)
        }, animationDuration)

        handler.postDelayed({
            threestarBtn.playAnimation(this, R.raw.star4)
        }, animationDuration * 2)

        handler.postDelayed({
            fourstarBtn.playAnimation(this, R.raw.star)
        }, animationDuration * 3)

        handler.postDelayed({
            fivestarBtn.playAnimation(this, R.raw.star5)
        }, animationDuration * 4)
    }
    recyclerView?.apply {
        layoutManager = GridLayoutManager(this@showRateUsDialog, 1)
        adapter = rateusAdapter
    }

    // One to three stars and the cross only close the dialog; four and five stars call
    // requestReview first.
    onestarBtn?.setOnClickListener {
        rateUsDialog.dismiss()
    }
    twostarBtn?.setOnClickListener {
        rateUsDialog.dismiss()
    }
    threestarBtn?.setOnClickListener {
        rateUsDialog.dismiss()
    }
    fourstarBtn?.setOnClickListener {
        requestReview(tinyDB)
        rateUsDialog.dismiss()
    }
    fivestarBtn?.setOnClickListener {
        requestReview(tinyDB)
        rateUsDialog.dismiss()
    }
    cross?.setOnClickListener() {
        rateUsDialog.dismiss()
    }
    // The adapter holds the shared reviews list itself, so a later showRateUsDialog that clears
    // and refills it also changes what this adapter holds.
    rateusAdapter.context = (this)
    rateusAdapter.reviews = (reviews)


}
/**
 * Shows a short toast that replaces any earlier one and is skipped when the activity is destroyed
 * or finishing; exceptions are printed and swallowed.
 */
fun FragmentActivity.showToast(message: String) {
    try {
        if (isDestroyed || isFinishing){
            return
        }
        toast?.cancel()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        if (!isDestroyed && !isFinishing) {
            toast?.show()
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

object AppUtils {
    @JvmStatic
    fun logEvent(context: Context, tag: String) = app.purchase.logEvent(context, tag)
    fun setOnSafeClickListener(view: View, onClick: () -> Any?) = view.setOnSafeClickListener { onClick() }
    fun showToast(activity: FragmentActivity, message: String) = activity.showToast(message)
    fun openWifiSettings(activity: FragmentActivity) = activity.openWifiSettings()
    fun playAnimation(view: LottieAnimationView, context: Context, animationId: Int) = view.playAnimation(context, animationId)
    fun setAppLanguage(context: Context, lang: String) = app.purchase.setAppLanguage(context, lang)
    fun showRateUsDialog(activity: FragmentActivity, adapter: RateUsAdapter, tinyDB: MultiPurposeListener, handler: Handler) = activity.showRateUsDialog(adapter, tinyDB, handler)
    /**
     * The unchecked cast lets onUi take the background result through the (Any?) parameter
     * launchSequence expects; that result is null whenever onBackground returns null.
     */
    @Suppress("UNCHECKED_CAST")
    fun launchSequence(scope: CoroutineScope, onBefore: () -> Any?, onBackground: () -> Any?, onUi: (Any) -> Any?) = scope.launchSequence({ onBefore() }, onBackground, { (onUi as (Any?) -> Any?)(it) })
    fun isNetworkAvailable(context: Context?) = app.purchase.isNetworkAvailable(context)
    /**
     * Same check as isNetworkAvailable, with a non-null context required.
     */
    fun isNetworkConnected(context: Context) = app.purchase.isNetworkAvailable(context)
}
