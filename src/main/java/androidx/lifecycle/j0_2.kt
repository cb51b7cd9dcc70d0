/*
 * One class implementing many unrelated callbacks, with the constructor tag b choosing what i()
 * does. Its largest path executes HTTP requests: f() builds a connection and merges headers, k()
 * maps the request's method code to a verb and, through a(), writes the body, and c() flattens the
 * response headers. Other members write GIF bytes to a file, parse a settings JSON, point media
 * readers at an asset slice, launch an ad overlay, read a calendar style into a new instance,
 * create back-stack entries and send strings on new threads.
 */
package androidx.lifecycle

import adclick.ClickListener
import adservices.AdServices
import adutil.AdUtil
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import bounds.Bound
import buffers.BufferFiles
import callbacks.ResultCallback
import callbacks.ValueHandler
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.zj
import com.google.android.material.resources.MaterialResources
import encoders.FileEncoder
import filters.CharSequenceFilter
import gif.FrameLoader
import gif.GifImage
import http.AuthError
import http.Header
import http.Request
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import limits.SessionSettings
import material.Styleables
import navigation.BackStackEntry
import navigation.Destination
import navigation.StoreProvider
import network.RequestExecutor
import org.json.JSONException
import org.json.JSONObject
import overlay.IntentInfo
import overlay.LaunchTarget
import requests.RequestSender
import requests.RequestThread
import requests.SenderConfig
import settings.FeatureFlags
import settings.Settings
import settings.SettingsParser
import shapes.ClockSource
import shapes.FixedCornerSize
import shapes.ShapeModel
import spans.MarkedSequence
import video.MediaSourceInitializer

public class j0_2 : CharSequenceFilter, RequestExecutor, RequestSender, SettingsParser, ResultCallback, ValueHandler,
    FileEncoder, MediaSourceInitializer {

    // Set by each constructor; i() checks it.
    @JvmField
    public val b: Int

    public constructor(i: Int) {
        b = i
    }

    public companion object {
        @JvmField
        public var c: j0_2? = null

        @JvmField
        public var d: j0_2? = null

        @JvmStatic
        @Throws(IOException::class)
        public fun a(connection: HttpURLConnection, request: Request, body: ByteArray) {
            connection.setDoOutput(true)
            if (!connection.getRequestProperties().containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.getBodyContentType())
            }
            val stream: OutputStream = DataOutputStream(connection.getOutputStream())
            stream.write(body)
            stream.close()
        }

        @JvmStatic
        public fun c(map: Map<*, *>): ArrayList<Header> {
            val list: ArrayList<Header> = ArrayList(map.size)
            for (entry in map.entries) {
                if (entry.key != null) {
                    for (s in entry.value as List<*>) {
                        list.add(Header(entry.key as String, s as String?))
                    }
                }
            }
            return list
        }

        @JvmStatic
        public fun d(context: Context, i: Int): j0_2 {
            android.support.v4.media.session.a_2.a("Cannot create a CalendarItemStyle with a styleResId of 0", i != 0)
            // The style resource id must be nonzero; the message and the check i != 0 are passed
            // together on the line above.
            val array: TypedArray = context.obtainStyledAttributes(i, Styleables.calendarItem)
            val left: Int = array.getDimensionPixelOffset(0, 0)
            val top: Int = array.getDimensionPixelOffset(2, 0)
            val right: Int = array.getDimensionPixelOffset(1, 0)
            val bottom: Int = array.getDimensionPixelOffset(3, 0)
            // The four insets come from indices 0, 2, 1 and 3 in left, top, right, bottom order,
            // so index 1 is the right edge and index 2 the top; absent values default to 0.
            val rect = Rect(left, top, right, bottom)
            val list: ColorStateList? = MaterialResources.getColorStateList(context, array, 4)
            val list1: ColorStateList? = MaterialResources.getColorStateList(context, array, 9)
            val list2: ColorStateList? = MaterialResources.getColorStateList(context, array, 7)
            val dimensionPixelSize: Int = array.getDimensionPixelSize(8, 0)
            val shapeModel: ShapeModel = ShapeModel.builder(context, array.getResourceId(5, 0),
                array.getResourceId(6, 0), FixedCornerSize(0)).build()
            // Recycling is done after the last read, because a TypedArray may not be read once
            // recycled.
            array.recycle()
            // This goes through the six-argument constructor, so the result carries tag 6.
            return j0_2(list, list1, list2, dimensionPixelSize, shapeModel, rect)
        }

        @JvmStatic
        public fun e(context: Context?, destination: Destination, bundle: Bundle?, hostLifecycleState: Lifecycle.State,
                     provider: StoreProvider?): BackStackEntry {
            // A fresh random UUID on each call gives every entry its own id, even when two entries
            // share a destination and arguments.
            val s: String = UUID.randomUUID().toString()
            return BackStackEntry(context, destination, bundle, hostLifecycleState, provider, s, null)
        }

        @JvmStatic
        @Throws(AuthError::class, IOException::class)
        public fun k(connection: HttpURLConnection, request: Request) {
            // Codes 1, 2 and 7 set their verb before any body is written. Code -1 becomes POST
            // only when getPostBody() returns bytes; otherwise no method is set and the connection
            // keeps its default GET. Codes outside -1..7 throw.
            when (request.getMethod()) {
                -1 -> {
                    val postBody: ByteArray? = request.getPostBody()
                    if (postBody != null) {
                        connection.setRequestMethod("POST")
                        a(connection, request, postBody)
                    }
                }
                0 -> connection.setRequestMethod("GET")
                1 -> {
                    connection.setRequestMethod("POST")
                    val body: ByteArray? = request.getBody()
                    if (body != null) {
                        a(connection, request, body)
                    }
                }
                2 -> {
                    connection.setRequestMethod("PUT")
                    val body: ByteArray? = request.getBody()
                    if (body != null) {
                        a(connection, request, body)
                    }
                }
                3 -> connection.setRequestMethod("DELETE")
                4 -> connection.setRequestMethod("HEAD")
                5 -> connection.setRequestMethod("OPTIONS")
                6 -> connection.setRequestMethod("TRACE")
                7 -> {
                    connection.setRequestMethod("PATCH")
                    val body: ByteArray? = request.getBody()
                    if (body != null) {
                        a(connection, request, body)
                    }
                }
                else -> throw IllegalStateException("Unknown method type.")
            }
        }

        @JvmStatic
        public fun l(context: Context, parcel: AdOverlayInfoParcel, z: Boolean) {
            // When m is 4 and d is null, the overlay is not shown. Instead the click listener and
            // w are notified, and a0_2.y gets an Activity context only when the intent info asks
            // for one and an activity is available; otherwise it gets the given context.
            if (parcel.m == 4 && parcel.d == null) {
                val clickListener: ClickListener? = parcel.c
                if (clickListener != null) {
                    clickListener.onAdClicked()
                }
                val w: zj? = parcel.w
                if (w != null) {
                    w.Q()
                }
                val activity: Activity? = parcel.f.zzi()
                val info: IntentInfo? = parcel.b
                val context1: Context = if (info != null && info.preferActivity && activity != null) activity else context
                val launcher: a0_2 = AdServices.instance.launcher
                val target: LaunchTarget? = if (info != null) info.target else null
                a0_2.y(context1, info, parcel.k, target)
                return
            }
            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.o.f)
            intent.putExtra("shouldCallOnOverlayOpened", z)
            val bundle = Bundle(1)
            // The same key string names both the parcel inside the bundle and the bundle inside
            // the intent.
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only then.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val util: AdUtil = AdServices.instance.util
            AdUtil.startActivity(context, intent)
        }
    }

    private fun j(value: Any?) {}

    override fun encodeStrategy(options: Options): Int {
        return 1
    }

    override fun encode(resource: Any, file: File, options: Options): Boolean {
        // The resource must wrap a GifImage, or the cast throws.
        val image: GifImage = (resource as Resource<*>).get() as GifImage
        var encoded: Boolean
        try {
            // The decoder's original GIF bytes are written as they are, not re-encoded. The
            // read-only view shares the data but keeps its own position, so writing does not move
            // the decoder's buffer.
            BufferFiles.write((image.state.frameLoader as FrameLoader).decoder.data.asReadOnlyBuffer(), file)
            encoded = true
        } catch (e: IOException) {
            // Level 5 is Log.WARN, so the failure is logged only when that tag allows warnings;
            // either way the method returns false.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            encoded = false
        }
        return encoded
    }

    @Throws(AuthError::class, IOException::class)
    public fun f(request: Request, additionalHeaders: Map<String, String>): com.android.volley.toolbox.a_2 {
        val url: String = request.getUrl()
        val headers: HashMap<String, String> = HashMap()
        // Request headers are added after the extra ones, so they win on a shared key: extra
        // {"Accept": "a"} with request {"Accept": "b"} sends "b".
        headers.putAll(additionalHeaders)
        headers.putAll(request.getHeaders())
        val parsedUrl = URL(url)
        val connection: HttpURLConnection = parsedUrl.openConnection() as HttpURLConnection
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects())
        val timeoutMs: Int = request.getTimeoutMs()
        // The one timeout value bounds both connecting and each read.
        connection.setConnectTimeout(timeoutMs)
        connection.setReadTimeout(timeoutMs)
        // Set once the returned response owns the connection, which then stays open.
        var responseOwned = 0
        connection.setUseCaches(false)
        connection.setDoInput(true)
        "https" == parsedUrl.getProtocol()
        val response: com.android.volley.toolbox.a_2
        try {
            for (s in headers.keys) {
                connection.setRequestProperty(s, headers.get(s))
            }
            k(connection, request)
            val responseCode: Int = connection.getResponseCode()
            // A code of -1 means the reply could not be parsed as HTTP, so it is reported as an
            // I/O failure.
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // A body is expected unless the request is HEAD (code 4), the status is 1xx, or it is
            // 204 or 304. A 200 GET therefore returns a response that streams from the still-open
            // connection, while a 204 falls through to a bodyless response.
            if (request.getMethod() != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204
                && responseCode != 304) {
                responseOwned = 1
                return com.android.volley.toolbox.a_2(responseCode, c(connection.getHeaderFields()),
                    connection.getContentLength(), com.android.volley.toolbox.e_2(connection, 0))
            }
            // A bodyless response gets length -1 and no stream, and the connection is closed below
            // once it is built.
            response = com.android.volley.toolbox.a_2(responseCode, c(connection.getHeaderFields()), -1, null)
        } catch (e: Throwable) {
            // The connection is closed on failure only when no returned response has taken it
            // over.
            if (responseOwned == 0) {
                connection.disconnect()
            }
            throw e
        }
        connection.disconnect()
        return response
    }

    public fun g(sequence: CharSequence?): Boolean {
        // Null or any other CharSequence type gives false.
        return sequence is MarkedSequence
    }

    @Throws(IOException::class)
    override fun initExtractor(extractor: MediaExtractor, source: Any) {
        val descriptor: AssetFileDescriptor = source as AssetFileDescriptor
        // The asset descriptor's offset and length limit reading to the asset's own slice of the
        // file it shares; a source that is not an AssetFileDescriptor throws on the cast.
        extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength())
    }

    public fun i(value: Any?) {
        // With tag 24 the value is left alone. Any other tag requires a mutable list, and null or
        // a non-list throws on the cast.
        when (b) {
            24 -> {
            }
            else -> (value as MutableList<*>).clear()
        }
    }

    @Throws(JSONException::class)
    override fun parse(clock: ClockSource, json: JSONObject): Settings {
        json.optInt("settings_version", 0)
        // Missing fields fall back to 3600 seconds of caching, 10.0 uploads per minute, a backoff
        // base of 1.2 and 60-second backoff steps.
        val cacheDurationSeconds: Int = json.optInt("cache_duration", 3600)
        val uploadRate: Double = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase: Double = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepSeconds: Int = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionSettings: SessionSettings
        // With no "session" object, an empty JSONObject supplies the same default of 8; the second
        // SessionSettings argument is fixed at 14 in both branches.
        if (json.has("session")) {
            val maxCustomExceptionEvents: Int = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
            sessionSettings = SessionSettings(maxCustomExceptionEvents, 14)
        } else {
            val maxCustomExceptionEvents: Int = JSONObject().optInt("max_custom_exception_events", 8)
            sessionSettings = SessionSettings(maxCustomExceptionEvents, 14)
        }
        // "features" is required, and getJSONObject throws JSONException when it is absent; inside
        // it, reports default on and ANRs default off.
        val features: JSONObject = json.getJSONObject("features")
        val collectReports: Boolean = features.optBoolean("collect_reports", true)
        val collectAnrs: Boolean = features.optBoolean("collect_anrs", false)
        val featureFlags = FeatureFlags(collectReports, collectAnrs)
        val cacheDuration: Long = cacheDurationSeconds.toLong()
        val expiresAt: Long
        // A present expires_at is used as is. Otherwise expiry is now plus the cache duration in
        // milliseconds: the default 3600 s adds 3,600,000 ms. Widening to Long before multiplying
        // matters, because 3,000,000 s times 1000 would pass Int's 2,147,483,647.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at")
        } else {
            expiresAt = cacheDuration * 1000L + System.currentTimeMillis()
        }
        return Settings(expiresAt, sessionSettings, featureFlags, uploadRate, backoffBase, backoffStepSeconds)
    }

    override fun initRetriever(retriever: MediaMetadataRetriever, source: Any) {
        val descriptor: AssetFileDescriptor = source as AssetFileDescriptor
        // As with the extractor, only the asset's slice of the shared file is handed to the
        // retriever.
        retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength())
    }

    override fun send(s: String): Boolean {
        // Each call starts a new thread and reports true at once, so the caller never learns
        // whether sending succeeded.
        RequestThread(s).start()
        return true
    }

    public constructor(config: SenderConfig?) {
        // Tag 9 marks sender instances.
        b = 9
    }

    public constructor(list: ColorStateList?, list1: ColorStateList?, list2: ColorStateList?, i: Int,
                       shapeModel: ShapeModel?, rect: Rect) {
        // Tag 6 marks instances built by d() from a calendar style; each edge of the inset rect is
        // passed to a_2.b.
        b = 6
        android.support.v4.media.session.a_2.b(rect.left)
        android.support.v4.media.session.a_2.b(rect.top)
        android.support.v4.media.session.a_2.b(rect.right)
        android.support.v4.media.session.a_2.b(rect.bottom)
    }

    public constructor(values: IntArray?, animator: ValueAnimator?) {
        // Tag 23 marks instances built from values and an animator.
        b = 23
    }

    public constructor(first: Bound, second: Bound) {
        // Tag 12 marks instances built from two bounds.
        b = 12
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
    }
}
