/*
 * Runs one of many small deferred tasks, picked by an integer kind, on a target object that each
 * case casts to the type it expects. The constructor only stores the target and kind, and run()
 * does all the work, so the kind given when the runnable is built must match the target's real
 * type or the cast throws ClassCastException. Cases share no state with each other. Some read or
 * write static fields on activities, such as the loaded interstitial ads and the splash request
 * flag. Any kind outside 0 through 28 falls through to the side sheet branch.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.SharedPreferences
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFirstActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFourActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppSecondActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppThirdActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.LanguageActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AvailableWifiFragment
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.utils.Logger
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.gms.internal.ads.sd
import com.google.android.gms.internal.ads.xy
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import recreation.ActivityRecreater
import recreation.RecreateCallbacks
import workers.QueueOwner
import executors.TaskQueue
import connectivity.ConnectivityReceiver
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.dialogs.AdEventListener
import app.purchase.AppUtils
import adrequest.AdRequestBuilderFactory
import com.google.android.gms.ads.AdRequest
import app.ads.InterstitialLoadCallback
import androidx.core.content.ContextCompat
import emoji.EmojiFontLoader
import typeface.TypefaceFactory
import fileio.BufferUtils
import shared.MetadataReader
import utils.StreamCloser
import taskresult.ResultTask
import holders.ViewPopupTask
import transitions.TransitionAnimator
import transitions.TransitionConfig
import prefs.PrefsWriter
import messaging.ServiceTimeoutTask
import settling.SideSheetTask
import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList

/**
 * [Runnable] that performs one of several small tasks on [target], chosen by [kind].
 */
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Does nothing when the task has no result yet. A non-null value counts as success and goes to
     * every success listener. Otherwise the result's exception goes to the failure listeners.
     */
    private fun deliverResult() {
        val task = target as ResultTask
        val result = task.result
        if (result != null) {
            val value = result.value
            if (value != null) {
                synchronized(task) {
                    // The listeners are copied inside the lock, so a listener that adds or removes
                    // listeners while being called does not change the collection being iterated.
                    for (listener in ArrayList(task.successListeners)) {
                        (listener as LottieListener<Any?>).onResult(value)
                    }
                }
            } else {
                // A result whose value is null is handled as a failure, and its exception is what
                // gets delivered.
                val error = result.exception
                synchronized(task) {
                    val listeners = ArrayList(task.failureListeners)
                    // With no failure listener the error is logged as a warning rather than
                    // thrown, so a failed load does not crash the posting thread.
                    if (listeners.isEmpty()) {
                        Logger.warning("Lottie encountered an error but no failure listener was added:", error)
                    } else {
                        for (listener in listeners) {
                            (listener as LottieListener<Any?>).onResult(error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins the queued strings, putting the separator after each one, and stores the text under
     * the writer's key. For example, queue ["a", "b"] with separator "," stores "a,b,", with a
     * trailing separator. An empty queue stores an empty string.
     */
    private fun writeQueueToPreferences() {
        val writer = target as PrefsWriter
        // Locking the deque keeps other code that locks the same deque from changing it while it
        // is being joined.
        synchronized(writer.queue as ArrayDeque<*>) {
            val editor = (writer.preferences as SharedPreferences).edit()
            val key = writer.key as String
            val builder = StringBuilder()
            for (s in writer.queue as ArrayDeque<String>) {
                builder.append(s)
                builder.append(writer.separator as String)
            }
            // commit() writes synchronously and blocks this thread until the preferences are
            // saved.
            editor.putString(key, builder.toString()).commit()
        }
    }

    /**
     * Each branch first casts target to the type that its kind expects, so kind and target are
     * checked together only at run time.
     */
    override fun run() {
        when (kind) {
            0 -> (target as InputHolder).setActive(true)
            // Reads whether the autocomplete popup is showing, then passes that state to the
            // indicator and stores it, so both agree with the popup's real state.
            1 -> { val h = target as PermissionListener; val s = h.autoCompleteView.isPopupShowing; h.setPopupIndicator(s); h.popupShowing = s }
            2 -> run { val c = target as TextInputLayout; c.f.requestLayout() }
            // Recreates the activity unless it is already finishing. On API 28 and above, plain
            // recreate() is used.
            3 -> run {
                val a = target as Activity
                if (!a.isFinishing) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ActivityRecreater.activityThreadClass
                        a.recreate()
                    }
                    else {
                        ActivityRecreater.activityThreadClass
                        // True only on API 26 and 27, the two levels that use the reflective
                        // relaunch method.
                        val twoFive = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                        val relaunch = ActivityRecreater.relaunchMethod
                        // Any missing reflective member or any error gives false, and a plain
                        // recreate() is then run below.
                        val ok = run {
                            // On API 26 and 27 the relaunch goes through the reflective method instead of recreate().
                            if (twoFive && relaunch == null) return@run false
                            // At least one of the two stop methods must have been found, or the
                            // reflective path is not attempted.
                            if (ActivityRecreater.legacyStopMethod == null && ActivityRecreater.stopMethod == null) return@run false
                            try {
                                // The activity's token and main thread object are read by
                                // reflection. If either is null, the code falls back to plain
                                // recreate().
                                val token = ActivityRecreater.tokenField.get(a) ?: return@run false
                                val am = ActivityRecreater.mainThreadField.get(a) ?: return@run false
                                val application = a.application
                                val callbacks = RecreateCallbacks(a)
                                // The callbacks are registered before the relaunch so that they
                                // are in place when the activity is recreated.
                                application.registerActivityLifecycleCallbacks(callbacks)
                                val h = ActivityRecreater.mainHandler
                                // The first task is posted before the relaunch. The second is
                                // posted in finally, so it is queued even if the relaunch throws.
                                h.post(xy(8, callbacks, token))
                                try {
                                    // On API 26 and 27 the relaunch method is invoked with the
                                    // token and a fixed argument list. Other levels below 28 call
                                    // recreate() inside the same callback setup.
                                    if (twoFive) relaunch!!.invoke(am, token, null, null, 0, false, null, null, false, false)
                                    else a.recreate()
                                } finally {
                                    h.post(xy(9, application, callbacks))
                                }
                                true
                            } catch (t: Throwable) {
                                false
                            }
                        }
                        // This fallback also runs when the catch above caught a failure from
                        // recreate() itself, so recreate() can be called a second time.
                        if (!ok) a.recreate()
                    }
                }
            }
            4 -> {
                val view = target as QueueOwner
                // Wraps the owner in a listener with code 4 and puts it on the owner's task queue
                // instead of running it here.
                val listener = AvailableWifiSettingsListener(view, 4)
                (view.queue as TaskQueue).enqueue(listener)
            }
            5 -> run {
                val c = target as HomeActivity
                val connectivityReceiver = ConnectivityReceiver(c)
                // Each run of this kind registers a new receiver instance for connectivity change
                // broadcasts.
                c.registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
            }
            // The loading dialog is dismissed only while the activity is alive. If a static
            // interstitial is loaded, the next screen opens first, and then the ad is shown over
            // it with a listener using code 0.
            6 -> run {
                val c = target as InAppFirstActivity
                if (!c.isFinishing && !c.isDestroyed) c.loadingDialog?.dismiss()
                if (InAppFirstActivity.interstitialAd != null) {
                    c.navigateNext()
                    InAppFirstActivity.interstitialAd?.show(c)
                    InAppFirstActivity.interstitialAd?.setCallback(AdEventListener(c, 0))
                } else c.navigateNext()
            }
            // Kinds 7, 8 and 9 do the same thing for three purchase screens, with listener codes
            // 1, 2 and 3. The "IAP_to_Home" event is logged only when no ad is loaded.
            7 -> run {
                val c = target as InAppFourActivity
                c.loadingDialog?.dismiss()
                if (LanguageActivity.interstitialAd != null) {
                    c.startActivity(Intent(c, HomeActivity::class.java))
                    c.finish()
                    LanguageActivity.interstitialAd?.show(c)
                    LanguageActivity.interstitialAd?.setCallback(AdEventListener(c, 1))
                } else {
                    AppUtils.logEvent(c, "IAP_to_Home")
                    c.startActivity(Intent(c, HomeActivity::class.java))
                    c.finish()
                }
            }
            // Same flow as kind 7, for the second purchase screen.
            8 -> run {
                val c = target as InAppSecondActivity
                c.loadingDialog?.dismiss()
                if (LanguageActivity.interstitialAd != null) {
                    c.startActivity(Intent(c, HomeActivity::class.java))
                    c.finish()
                    LanguageActivity.interstitialAd?.show(c)
                    LanguageActivity.interstitialAd?.setCallback(AdEventListener(c, 2))
                } else {
                    AppUtils.logEvent(c, "IAP_to_Home")
                    c.startActivity(Intent(c, HomeActivity::class.java))
                    c.finish()
                }
            }
            // Same flow as kind 7, for the third purchase screen.
            9 -> run {
                val c = target as InAppThirdActivity
                c.loadingDialog?.dismiss()
                if (LanguageActivity.interstitialAd != null) {
                    c.startActivity(Intent(c, HomeActivity::class.java))
                    c.finish()
                    LanguageActivity.interstitialAd?.show(c)
                    LanguageActivity.interstitialAd?.setCallback(AdEventListener(c, 3))
                } else {
                    AppUtils.logEvent(c, "IAP_to_Home")
                    c.startActivity(Intent(c, HomeActivity::class.java))
                    c.finish()
                }
            }
            // Both branches start the progress at 40. When ads are enabled, the loading text is
            // shown and an interstitial is requested.
            10 -> run {
                val c = target as SplashActivity
                if (!SplashActivity.adsDisabled) {
                    c.startProgress(40)
                    c.binding?.adLoadingText?.visibility = View.VISIBLE
                    val interstitialAdId = c.getString(R.string.splash_interstitial)
                    // The static flag is set before load() is called, so later runs do not send a
                    // second request while one is pending or after one is loaded.
                    if (InAppFirstActivity.interstitialAd == null && !SplashActivity.interstitialRequested) {
                        SplashActivity.interstitialRequested = true
                        val builder = AdRequestBuilderFactory(21)
                        val builder2 = AdRequest(builder)
                        InterstitialAd.load(c, interstitialAdId, builder2, InterstitialLoadCallback(c, 2))
                    }
                } else {
                    c.binding?.adLoadingText?.visibility = View.INVISIBLE
                    c.startProgress(40)
                }
            }
            // The networks list must be non-null here. When it has entries, only the list view is
            // shown and the adapter gets both the full and the filtered lists.
            11 -> {
                val c = target as AvailableWifiFragment
                if (c.networks!!.size > 0) {
                    c.viewBinding?.bottomRightCorner?.visibility = View.GONE
                    c.viewBinding?.bottomRightEdge?.visibility = View.GONE
                    c.viewBinding?.bottomLeftEdge?.visibility = View.GONE
                    c.viewBinding?.topLeftCornerSize?.visibility = View.GONE
                    c.viewBinding?.bottomRightCornerSize?.visibility = View.VISIBLE
                    val adapter = c.wifiAdapter
                    if (adapter != null) {
                        adapter.setData(c.requireContext(), c.networks, c.filteredNetworks, c)
                    }
                    c.wifiAdapter?.notifyDataSetChanged()
                } else {
                    // Both fine and coarse location must be granted. If either is missing, only
                    // the bottomLeftEdge view is shown.
                    val hasFineLocation = (ContextCompat.checkSelfPermission(c.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED)
                    val hasCoarseLocation = (ContextCompat.checkSelfPermission(c.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)

                    if (!hasFineLocation || !hasCoarseLocation) {
                        c.viewBinding?.bottomRightCorner?.visibility = View.GONE
                        c.viewBinding?.bottomRightEdge?.visibility = View.GONE
                        c.viewBinding?.topLeftCornerSize?.visibility = View.GONE
                        c.viewBinding?.bottomLeftEdge?.visibility = View.VISIBLE
                        c.viewBinding?.bottomRightCornerSize?.visibility = View.GONE
                    } else {
                        // "wifi" is the system service name for WifiManager.
                        val wifiMgr = c.requireContext().applicationContext.getSystemService("wifi") as WifiManager
                        if (wifiMgr.isWifiEnabled) {
                            c.viewBinding?.bottomLeftEdge?.visibility = View.GONE
                            c.viewBinding?.topLeftCornerSize?.visibility = View.GONE
                            c.viewBinding?.bottomRightCornerSize?.visibility = View.VISIBLE
                            val adapter2 = c.wifiAdapter
                            if (adapter2 != null) {
                                val req = c.requireContext()
                                // The adapter gets empty lists, which clears any earlier rows
                                // while Wi-Fi is on but no networks are known yet.
                                val list: ArrayList<String?> = arrayListOf()
                                val list2: ArrayList<String?> = arrayListOf()
                                adapter2.setData(req, list, list2, c)
                            }
                            c.wifiAdapter?.notifyDataSetChanged()
                        } else {
                            // When Wi-Fi is off, every view is hidden except topLeftCornerSize.
                            c.viewBinding?.bottomRightCorner?.visibility = View.GONE
                            c.viewBinding?.bottomRightEdge?.visibility = View.GONE
                            c.viewBinding?.bottomLeftEdge?.visibility = View.GONE
                            c.viewBinding?.topLeftCornerSize?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            12 -> run { val activity = target as androidx.activity.ComponentActivity; activity.invalidateMenu() }
            // The held Runnable runs at most once, because the reference is cleared right after it
            // runs.
            13 -> run { val h = target as androidx.activity.m_2; h.c?.run(); h.c = null }
            14 -> run { val activity = target as androidx.activity.o; androidx.activity.o.a(activity) }
            15 -> {
                val holder = target as androidx.lifecycle.U_2
                // ON_PAUSE is sent only when the count is zero. ON_STOP follows only if the pause
                // flag is set and the other counter is also zero, so stop never comes before
                // pause.
                val count = holder.c
                val registry = holder.h
                if (count == 0) { holder.d = true; registry.e(androidx.lifecycle.Lifecycle.Event.ON_PAUSE) }
                if (holder.b == 0 && holder.d) { registry.e(androidx.lifecycle.Lifecycle.Event.ON_STOP); holder.f = true }
            }
            // Kinds 16 through 22 only cast the target and hand it to a library method.
            16 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            17 -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2)
            18 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            19 -> MaxNativeAdView.c(target as MaxNativeAdView)
            20 -> MaxAdPlacer.c(target as MaxAdPlacer)
            21 -> run { val picker = target as com.google.android.material.timepicker.e_2; picker.m() }
            22 -> run { val l = target as CarouselLayoutManager; l.n0() }
            // Returns at once when no callback is registered, so nothing is fetched after the
            // loader has lost its listener.
            23 -> run {
                val loader = target as EmojiFontLoader
                synchronized(loader.lock) {
                    if (loader.callback == null) return
                }
                val error: Throwable = try {
                    val font = loader.fetchFont()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any result code other than 0 becomes a RuntimeException, and the catch below
                    // passes it to onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // The trace sections are nested and each is closed in finally, so they stay
                    // balanced even when building the typeface throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val repo = try {
                        val typeface = TypefaceFactory.impl.createFromFontInfo(loader.context, arrayOf(font), 0)
                        val buffer = BufferUtils.mmap(loader.context, font.uri)
                        // Both the typeface and the mapped font buffer are required. If either is
                        // missing, the load fails.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            sd(typeface, MetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, because it may have been cleared
                    // while the font was being built.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(repo)
                    }
                    loader.cleanUp()
                    // Returning here skips the failure path. cleanUp() runs once on each path.
                    return
                } catch (t: Throwable) {
                    t
                }
                synchronized(loader.lock) {
                    loader.callback?.onFailed(error)
                }
                loader.cleanUp()
            }
            // Closes the stream while suppressing any close error.
            24 -> run { val stream = target as InputStream; StreamCloser.closeQuietly(stream) }
            25 -> deliverResult()
            // Does nothing when the task has no animator. Otherwise the transition starts on the
            // anchor view with the stored config.
            26 -> run {
                val task = target as ViewPopupTask
                val animator = task.animator as TransitionAnimator?
                animator?.start(task.config as TransitionConfig, task.anchor as View, true)
            }
            27 -> writeQueueToPreferences()
            // Logs a warning and completes the task source with a null result, so whatever waits
            // on it stops waiting even though the intent is still being processed.
            28 -> run {
                val task = target as ServiceTimeoutTask
                Log.w("FirebaseMessaging",
                    "Service took too long to process intent: " + task.intent.action + " App may get closed.")
                task.taskSource.trySetResult(null)
            }
            else -> run {
                val t = target as SideSheetTask
                // The pending flag is cleared first, so settleTo() can schedule this task again
                // while the drag helper is still moving.
                t.pending = false
                val sheetBehavior = t.behavior as SideSheetBehavior<*>
                val dragHelper = sheetBehavior.k
                // While the drag helper keeps settling, the same target state is requested again,
                // which repeats the step until settling ends.
                if (dragHelper != null && dragHelper.continueSettling())
                    t.settleTo(t.state)
                else if (sheetBehavior.j == 2)
                    sheetBehavior.w(t.state)
            }
        }
    }
}
