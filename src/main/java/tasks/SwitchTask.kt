/*
 * A Runnable that picks one small deferred action by opcode and casts receiver and argument to the
 * types that branch expects, so a wrong pairing fails at run time with ClassCastException.
 * Branches post a delayed speed-test binding, deliver font and job callbacks, start speed tests
 * with listeners, format a speed label, and place a close button from remote config. Others hand
 * off a provider once, set up thread priority, and bridge a Callable to a task. Any opcode other
 * than 0 to 27, including negatives, reaches the last branch.
 */
package tasks

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.G_2
import app.wifi.callbacks.SpeedTestResultListener
import app.wifi.callbacks.ToolsSpeedTestListener
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.CheckSpeedTestFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoUploadResultFragment
import com.applovin.impl.n9
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.q_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.sdk.w_2
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import components.ListenerHolder
import components.ProviderHolder
import concurrency.ThreadTask
import app.core2.MultiPurposeListener
import fonts.FontCallback
import inject.ResultEvent
import measure.DecimalValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import speedtest.SpeedTestConfig
import java.math.BigDecimal
import java.util.Random
import java.util.concurrent.Callable
import kotlin.math.max

/** subclass of Runnable */
class SwitchTask(val opcode: Int, val receiver: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (opcode) {
            // Posts a CheckSpeedTestBinding for the context after 5000 to 5999 ms. max(1000, 1) is
            // 1000, so nextInt gives 0 to 999. From API 28 the main-looper handler comes from
            // AppCounters.asyncHandler, and earlier from a plain Handler. The receiver is only
            // type-checked.
            0 -> {
                receiver as ProfileInstallerInitializer
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                        AppCounters.asyncHandler(Looper.getMainLooper()) /* API 28 */
                    else -> Handler(Looper.getMainLooper())
                }.postDelayed(CheckSpeedTestBinding(argument as Context, 0),
                    (Random().nextInt(max(1000, 1)) + 5000).toLong())
            }
            1 -> {
                (receiver as FontCallback).onTypefaceReady(argument as Typeface)
            }
            2 -> {
                // Reads JobInfoSchedulerService.b before finishing; false tells the scheduler not
                // to reschedule the job.
                JobInfoSchedulerService.b
                (receiver as JobInfoSchedulerService).
                    jobFinished(argument as JobParameters, false)
            }
            3 -> {
                // The listener (variant 0) is registered before startFor, so it is already
                // attached when the test starts.
                val fragment = argument as CheckSpeedTestFragment
                (receiver as SpeedTestConfig).also { config -> config.listeners.add(SpeedTestResultListener(fragment, 0)) }
                    .startFor(fragment.testTarget, fragment.testLabel)
            }
            4 -> {
                // The listener is added before helper.start(), so results from that run reach it.
                val tools = receiver as ToolsFragment
                tools.helper.listeners.add(ToolsSpeedTestListener(tools, argument as String, 0))
                tools.helper.start()
            }
            5 -> {
                // Same as opcode 3 but with listener variant 1 for this fragment.
                val fragment = argument as VideoUploadResultFragment
                (receiver as SpeedTestConfig).also { config ->
                    config.listeners.add(SpeedTestResultListener(fragment, 1))
                }.startFor(fragment.testTarget, fragment.testLabel)
            }
            6 -> {
                // The first parse runs outside the try, so a value whose text does not parse as a
                // double throws out of run. Scaling by 100 and rounding keeps two decimals of the
                // value before dividing by 1E8.
                val counter = receiver as VideoUploadResultFragment
                // Example: value 12345678.9 (bit/s) gives round(1234567890.0) = "1234567890", then
                // 12.3456789 (Mbit/s).
                val r = ((argument as DecimalValue).value as BigDecimal)
                    .toString().replace("%", "").toDouble().let { Math.round(it * 100) }.toString()
                try {
                    // Any parse failure is printed and the label is left unchanged.
                    val out = "${r.toLong() / 1E8}"
                    val binding = counter.binding
                    // A null binding or null label skips the update without error.
                    if (binding != null) {
                        val label = binding.o as TextView?
                        label?.text = VideoUploadResultFragment.format(VideoUploadResultFragment.formatter,
                            out.toDouble())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {
                // Only the exact string "right" shows the argument view and hides the receiver;
                // any other value does the reverse. INVISIBLE keeps the hidden view's space in the
                // layout.
                val p = FirebaseRemoteConfig.getInstance().getString("inapp_closebtnposition")
                val t = receiver as View
                val c = argument as View
                if (p == "right") {
                    c.visibility = View.VISIBLE
                    t.visibility = View.INVISIBLE
                } else {
                    t.visibility = View.VISIBLE
                    c.visibility = View.INVISIBLE
                }
            }
            8 -> {
                val r = receiver as ProviderHolder
                val p = argument as ResultEvent
                // A second call throws, because provider is no longer UNSET once the first has
                // stored it.
                if (r.provider !== ProviderHolder.UNSET) throw IllegalStateException(
                    "provide() can be called only once.")
                // Taking and clearing the pending listener and storing the provider happen
                // together under the holder's lock; the listener is notified after the lock is
                // released.
                val l = synchronized(r) { r.pendingListener.also {
                    r.pendingListener = null
                    r.provider = p
                }}
                l.onProviderReady(p)
            }
            9 -> {
                val r = receiver as ListenerHolder
                val p = argument as ResultEvent
                // Until values exists, the event itself is queued in pendingProviders. Afterwards
                // its get() result goes straight into values, in both cases under the holder's
                // lock.
                synchronized(r) {
                    if (r.values == null) r.pendingProviders.add(p) else r.values.add(p.get())
                }
            }
            10 -> {
                val r = receiver as ThreadTask
                // Priority and any StrictMode policy are set on the current thread before the
                // runnable starts, so both apply while it runs and stay set after it returns.
                Process.setThreadPriority(r.priority)
                r.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                (argument as Runnable).run()
            }
            11 -> {
                val actualCallable = receiver as Callable<*>
                val taskCompletion = argument as MultiPurposeListener
                // The TaskCompletionSource in target gets the callable's result, or the Exception
                // it throws. Errors are not caught and propagate from run.
                try {
                    val result = actualCallable.call()
                    (taskCompletion.target as TaskCompletionSource<Any?>).setResult(result)
                } catch (ex: Exception) {
                    (taskCompletion.target as TaskCompletionSource<Any?>).setException(ex)
                }
            }
            12 -> {
                val command = receiver as Runnable
                val j = argument as G_2
                try {
                    command.run()
                } finally { j.a() }
            }
            // This branch and the ones after it only cast the pair and pass it to static helpers
            // of ad SDK classes, with the receiver as first parameter.
            13 -> com.applovin.impl.adview.a_2.n((receiver as com.applovin.impl.adview.a_2),
                (argument as AppLovinAd))
            14 -> com.applovin.impl.adview.a_2.a((receiver as com.applovin.impl.adview.a_2),
                (argument as MotionEvent))
            15 -> com.applovin.impl.adview.a_2.t(receiver as com.applovin.impl.adview.a_2, argument as WebView)
            16 -> AppLovinAdServiceImpl.a(receiver as AppLovinAdServiceImpl,
                argument as n9)
            17 -> com.applovin.impl.sdk.g_2.j((receiver as com.applovin.impl.sdk.g_2), argument as View)
            18 -> com.applovin.impl.sdk.j_2.d(receiver as com.applovin.impl.sdk.j_2, argument as Activity)
            19 -> com.applovin.impl.sdk.j_2.c(receiver as com.applovin.impl.sdk.j_2, argument as String)
            20 -> com.applovin.impl.sdk.k_2.t((receiver as com.applovin.impl.sdk.k_2),
                argument as AppLovinSdkInitializationConfiguration)
            21 -> com.applovin.impl.sdk.l_2.a(receiver as com.applovin.impl.sdk.l_2,
                argument as AppLovinBidTokenCollectionListener)
            22 -> com.applovin.impl.sdk.m_2.a(receiver as com.applovin.impl.sdk.m_2,
                argument as AppLovinBidTokenCollectionListener)
            23 -> com.applovin.impl.sdk.nativeAd.b_2.e((receiver as com.applovin.impl.sdk.nativeAd.b_2),
                argument as AppLovinNativeAdImpl)
            // Here and in opcode 25 the cast is to a nullable type, so a null argument is passed
            // through instead of failing the cast.
            24 -> q_2.a((receiver as q_2), argument as Long?)
            25 -> ImageViewUtils.b((receiver as ImageView), argument as Bitmap?)
            26 -> w_2.e(receiver as w_2, argument as GetTopicsRequest)
            27 -> w_2.c(receiver as w_2, argument as String)
            28 -> w_2.d(receiver as w_2, argument as List<*>)
            else -> AppLovinAdapterAdViewListener.a((receiver as AppLovinAdapterAdViewListener),
                argument as AppLovinAd )
        }
    }
}
