/*
 * Provides static helpers: index checks that throw with formatted messages, a nullable parcel
 * reader, an analytics logger for messaging bundles, an int-to-IP conversion, a task completion
 * bridge, SSID cleanup, and a lazily found class loader taken from a named background thread. The
 * class itself is an abstract BehaviorDelegate whose members describe scroll offsets, sizes and
 * margins for subclasses to supply. Among the companion members, only dynamiteClassLoader and
 * dynamiteThread hold state, and getDynamiteClassLoader fills both under the companion's lock.
 */
package app.util

import analytics.EventLogger
import analytics.EventLoggerImpl
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.wifi.ScanResult
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.drawable.DrawableCompat
import behavior.BehaviorDelegate
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import firebase.AppRegistry
import java.math.BigInteger
import java.net.InetAddress
import java.net.UnknownHostException
import messaging.MessageBundles
import text.emptyString
import text.formatMessage

abstract class AppUtils : BehaviorDelegate {

    companion object {
        @JvmField
        var dynamiteClassLoader : ClassLoader? = null
        @JvmField
        var dynamiteThread : Thread? = null

        /**
         * Returns quietly when 0 <= index < size and throws IndexOutOfBoundsException otherwise. A
         * non-negative index with a negative size throws IllegalArgumentException instead. A
         * negative index is reported before size is checked, so index -1 with size -4 gets the
         * must-not-be-negative message.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message = if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                formatMessage("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                formatMessage("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Accepts start..end inside 0..size, including end == size and an empty range where start
         * == end. On failure, start is blamed first if it lies outside 0..size, then end if it
         * lies outside. Only when both lie inside is the order reported, as with start 4, end 2
         * and size 5.
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            formatMessage("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        /**
         * Builds the message for an index that already failed its check: a negative index is
         * reported first, a negative size throws IllegalArgumentException, and otherwise the index
         * is reported as above size.
         */
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String?): String {
            if (index < 0) {
                return formatMessage("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        /**
         * Reads an int presence flag first; zero yields null and any other value lets creator read
         * the rest, so the writer must have written the matching flag.
         */
        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>)
                = if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

        @JvmStatic
        fun isAtLeastQ()    = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            return editText.inputType != InputType.TYPE_NULL
        }

        /**
         * Copies selected keys from a messaging bundle into a new bundle and logs it as event name
         * under origin "fcm". It returns early with an error log when AppRegistry.getInstance
         * throws IllegalStateException, so nothing is logged before the registry exists.
         */
        @JvmStatic
        fun logEventToAnalytics(data: Bundle?, name:String?) {
            try { AppRegistry.getInstance() } catch (ex:IllegalStateException) {
                Log.e(
                    "FirebaseMessaging",
                    "Default FirebaseApp has not been initialized. Skip logging event to GA.")
                return
            }

            // Null data becomes an empty bundle, which can still produce an event carrying only
            // the name-based _nmc entry.
            val bundle = if (data == null) Bundle() else data
            val bundle2 = Bundle()
            // These two keys are copied whenever present, even if empty, while the label and
            // channel keys below are skipped when empty.
            bundle.getString("google.c.a.c_id")?.let { bundle2.putString("_nmid", it) }
            bundle.getString("google.c.a.c_l")?.let { bundle2.putString("_nmn", it) }
            val string = bundle.getString("google.c.a.m_l")
            if (!TextUtils.isEmpty(string)) {
                bundle2.putString("label", string)
            }
            val string2 = bundle.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(string2)) {
                bundle2.putString("message_channel", string2)
            }

            val from = bundle.getString("from")
            // Only a from value starting with /topics/ is forwarded.
            if (from?.startsWith("/topics/") == true) { bundle2.putString("_nt", from) }

            val string3 = bundle.getString("google.c.a.ts")
            // The timestamp here, and the udt value below, must parse as Int. A value such as 1.5,
            // or one beyond Int range, is dropped with a warning and logging continues without it.
            if (string3 != null) {
                try {
                    bundle2.putInt("_nmt", string3.toInt())
                } catch (ec:NumberFormatException) {
                    Log.w(
                        "FirebaseMessaging",
                        "Error while parsing timestamp in GCM event", ec
                    )
                }
            }
            val string4 = if (bundle.containsKey("google.c.a.udt")) {
                bundle.getString("google.c.a.udt")
            } else {
                null
            }
            if (string4 != null) {
                try {
                    bundle2.putInt("_ndt", string4.toInt())
                } catch (ed:NumberFormatException) {
                    Log.w("FirebaseMessaging",
                        "Error while parsing use_device_time in GCM event", ed)
                }
            }
            // Only events named _nr or _nf get _nmc, which is display when MessageBundles treats
            // the bundle as a notification and data otherwise.
            val string5 = if (MessageBundles.isNotification(bundle)) "display" else "data"
            if ("_nr" == name || "_nf" == name) {
                bundle2.putString("_nmc", string5)
            }
            // Level 3 is Log.DEBUG, so the payload is printed only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d(
                    "FirebaseMessaging",
                    "Logging to scion event=" + name + " scionPayload=" + bundle2
                )
            }
            // A missing EventLogger component only produces a warning, and no exception is raised.
            val eventLogger = AppRegistry.getInstance().getComponent(EventLogger::class.java) as EventLogger?
            if (eventLogger != null) {
                (eventLogger as EventLoggerImpl).logEvent("fcm", name, bundle2)
            } else {
                Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
            }
        }

        /**
         * Only the low 32 bits of value are used, because each byte is taken by shifting and
         * truncating with toByte.
         */
        @JvmStatic
        fun longToIpAddress(value: Long): String? {
            try {
                // The bytes are the low four bytes in big-endian order, then reversed. For
                // example, 16820416 (0x0100A8C0) gives [01,00,A8,C0], reversed to 192.168.0.1.
                val bytes = ByteArray(4) { i -> (value shr (8 * (3 - i))).toByte() }
                if (bytes != null) {
                    val length = bytes.size
                    // reverse the byte order in place
                    var start = 0
                    var end = length - 1
                    while (end > start) {
                        val temp = bytes[end]
                        bytes[end] = bytes[start]
                        bytes[start] = temp
                        end--
                        start++
                    }
                }
                val address = InetAddress.getByAddress(bytes)
                return address.hostAddress
            } catch (ex:UnknownHostException) {
                ex.printStackTrace() }
            return null
        }

        /**
         * Completes tcs with data when status.b is zero or negative. Otherwise it fails tcs with a
         * ResolvableApiException if status.d is non-null, or with an ApiException if it is null;
         * both are built from status.
         */
        @JvmStatic
        fun setTaskResult(status:Status, data:Any?, tcs:TaskCompletionSource<Any>) {
            if (status.b <= 0) { tcs.setResult(data) } else {
                val exception = if (status.d != null) {
                    ResolvableApiException(status)
                } else {
                    ApiException(status)
                }
                tcs.setException(exception)
            }
        }

        @JvmStatic
        fun setDrawableTint(drawable: Drawable, tintColor: Int) {
            DrawableCompat.setTint(drawable, tintColor)
        }

        /**
         * True only for a non-null intent whose action is anything other than RECEIVE_DIRECT_BOOT
         * and whose extras hold the string "1" under google.c.a.e. A null intent or missing extras
         * give false.
         */
        @JvmStatic
        fun isNotificationIntent(intent: Intent?)
                = intent?.let {
            "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != it.action &&
                    it.extras?.getString("google.c.a.e") == "1" } == true

        // SSID of the scan result without its surrounding quotes
        @JvmStatic
        fun ScanResult.getSsidString(): String = run {
            // From API 33 the wifiSsid object is read, and before that the SSID field; a null from
            // either becomes emptyString.
            val api = Build.VERSION.SDK_INT
            val ssid = if (api >= Build.VERSION_CODES.TIRAMISU) {
                wifiSsid?.toString() ?: String.emptyString()
            } else {
                SSID ?: String.emptyString()
            }
            // The length check stops a lone quote, which both starts and ends with a quote, from
            // being cut to an empty range. For example, "Home" in quotes becomes Home, while a
            // single quote character is returned unchanged.
            if (ssid.length >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid.substring(1, ssid.length - 1)
            } else ssid
        }

        /**
         * Synchronized on the companion, so only one caller searches or starts the thread at a
         * time. It returns null when the main thread has no group, when the search hits
         * SecurityException, or when reading the context loader fails. A null loader is not
         * cached, so the next call tries again and reuses dynamiteThread if one was stored.
         */
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            if (dynamiteClassLoader == null) {
                var thread = dynamiteThread
                if (thread == null) {
                    val threadGroup = Looper.getMainLooper().thread.threadGroup
                    thread = if (threadGroup == null) null else synchronized(Void::class.java) {
                        findOrStartDynamiteThread(threadGroup)
                    }
                }
                dynamiteThread = thread
                thread?.let {
                    synchronized(it) {
                        try {
                            dynamiteClassLoader = it.contextClassLoader
                        } catch (ex:SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " +
                                    ex.message)
                        }
                    }
                }
            }
            return dynamiteClassLoader
        }

        /**
         * Searches the main thread's group for a group named dynamiteLoader and creates it if
         * absent. Inside that group it looks for a thread named GmsDynamite, and if none exists it
         * creates and starts a DynamiteLoaderThread with a null context loader. A
         * SecurityException is logged, and whatever thread was found so far is returned, possibly
         * null.
         */
        private fun findOrStartDynamiteThread(threadGroup:ThreadGroup): Thread? {
            var dynamiteThreadGroup:ThreadGroup? = null
            var dynamiteThread:Thread? = null
            try {
                val groups = arrayOfNulls<ThreadGroup>(threadGroup.activeGroupCount())
                threadGroup.enumerate(groups)
                for (group in groups) {
                    if ("dynamiteLoader" == group!!.name) {
                        dynamiteThreadGroup = group
                        break
                    }
                }
                if (dynamiteThreadGroup == null) {
                    dynamiteThreadGroup = ThreadGroup(threadGroup, "dynamiteLoader")
                }
                val threads = arrayOfNulls<Thread>(dynamiteThreadGroup.activeCount())
                dynamiteThreadGroup.enumerate(threads)
                for (thread in threads) {
                    if ("GmsDynamite" == thread!!.name) {
                        dynamiteThread = thread
                        break
                    }
                }
                if (dynamiteThread == null) {
                    dynamiteThread = DynamiteLoaderThread(dynamiteThreadGroup, "GmsDynamite")
                    dynamiteThread?.contextClassLoader = null
                    dynamiteThread?.start()
                }
            } catch (ex:SecurityException) {
                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " +
                        ex.message)
            }
            return dynamiteThread
        }
    }

    abstract val maxScroll: Int
    abstract val minScroll: Int
    abstract val scrollRange: Int
    abstract val currentOffset: Int
    abstract val containerSize: Int

    abstract fun canScrollView(child: View, direction: Float): Boolean
    abstract fun getFloatOffset(offset: Int): Float
    abstract fun getParentSize(parent: CoordinatorLayout): Int
    abstract fun getViewStart(view: View): Int
    abstract fun isViewVisible(view: View): Boolean
    abstract fun isFlinging(velocity:Float): Boolean
    abstract fun getLayoutMarginStart(layoutParams: ViewGroup.MarginLayoutParams): Int
    abstract fun getLayoutMarginEnd(p: ViewGroup.MarginLayoutParams): Int
    abstract fun setLayoutMargins(layoutParams: ViewGroup.MarginLayoutParams,
        marginStart: Int, marginEnd: Int)
    abstract fun setLayoutMarginStart(layoutParams: ViewGroup.MarginLayoutParams, left: Int)
    abstract fun isScrollAllowed(deltaX: Float, deltaY: Float): Boolean
}
