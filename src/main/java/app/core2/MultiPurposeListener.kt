/*
 * Turns one class into many unrelated callback and builder objects. Most constructors store a
 * delegate in [any], and every constructor sets a small integer tag in [type]. Each interface
 * method casts [any] to the delegate it expects and forwards to it, so calling a method on an
 * instance built for a different role fails with a ClassCastException. Where one interface method
 * serves several roles, such as then, get and onContentFail, a when on [type] chooses both the
 * cast and the behaviour. Instances share no state, apart from the optional [instance] slot in the
 * companion.
 */
package app.core2

import accessibility.LegacyNodeProvider
import accessibility.ModernNodeProvider
import accessibility.NodeInfo
import adutil.AdLogger
import analytics.ErrorEventLogger
import android.content.ClipData
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.database.sqlite.SQLiteException
import android.location.Location
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util.AppUtils
import app.common.TaskDispatcher
import barcode.BarcodeEncoder
import bridge.CallbackBinder
import callbacks.ContentCallback
import checks.Checks
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedtestResultFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.ToolsFragment
import com.bumptech.glide.d_2
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.h_2
import com.google.android.gms.internal.ads.Np
import com.google.android.gms.internal.ads.xy
import com.google.android.gms.internal.ads.yb
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import compat.ContentBuilder
import compat.ContentInfoHelper
import compat.ContentPayload
import compat.InsetsControllerImpl
import compat.InsetsListener
import compat.WindowInsetsData
import component.HostedComponent
import config.SourceConfig
import content.ContentInfoHolder
import failures.ApiFailure
import adhelper.AdLoadHelper
import inject.ValueProvider
import keys.KeyValueMap
import legacy.AdRequestBuilderFactory
import linear.LinearEncoder
import locating.LocationDelivery
import model.SourceState
import nativeads.NativeAdHolder
import net.DeliveryRunnable
import net.HandlerExecutor
import net.NetRequest
import net.NetResponse
import app.core.NetworkSettingsHelper
import connectivity.ConnectivityReceiver
import scan.ScanResultsListener
import storage.SourceStore
import tracking.EventRecorder
import tracking.LogDispatcher
import tracking.LogTarget
import tracking.TrackingHost
import tracking.UploadCallback
import tracking.UploadService
import updates.UpdateClient
import wifi.ConsentTracker
import wifi.HotspotBinding
import wifi.HotspotHandle
import wifi.StateFactory
import wifi.WifiScanState
import java.io.IOException
import java.util.Collections
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

open class MultiPurposeListener : BiddingTokenCallback, PAGNativeAdInteractionListener,
    Continuation<Any?, Any?>,
    ValueProvider,
    InsetsListener,
    StateFactory,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    h_2,
    BarcodeEncoder,
    ErrorEventLogger,
    UploadCallback,
    LogTarget,
    ContentBuilder,
    ContentCallback
{
    // Delegate chosen by the constructor. Each method below casts it to the type it expects, so it
    // must match the role the instance was built for. It stays null when constructor(type) gets
    // any value other than 11 or 25.
    var any: Any? = null
    // Role tag: 20 upload, 17 preferences, 1 handler delivery, 24 insets, 29 snapshot map, 23
    // content builder, and 11 or 25 from constructor(type). Only then, get and onContentFail
    // choose behaviour from it; the other when blocks have just an else branch.
    val type : Int

    companion object {
        /**
         * Volatile, so a write made on one thread is visible to reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: MultiPurposeListener? = null
    }

    /**
     * Receives the result of a network upload.
     */
    constructor(uploadService: UploadService, name: String?){
        // The upload service becomes the delegate that onUploadComplete casts and drives.
        type = 20
        any = uploadService
    }

    // Generic form for roles whose delegate needs no setup, for example type 4 with a
    // TaskDispatcher or type 12 with a TaskCompletionSource for then.
    constructor(target: Any?, type: Int){
        this.type = type
        any = target
    }

    /**
     * Implement [MultiPurposeListener] using shared preferences.
     */
    constructor(context: Context){
        // Delegate for getFlagPref, saveFlag, saveStringList, saveInt and the lang and theme
        // properties.
        type = 17
        any = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Posts deliveries through the given handler.
     */
    constructor(handler: Handler){
        // postResponse hands each delivery to this executor, which wraps the given handler.
        type = 1
        any = HandlerExecutor(handler, 0)
    }

    /**
     * Controller backed by the given view.
     */
    constructor(view: View){
        type = 24
        // Chooses the delegate by API level: InsetsControllerImpl with the view attached on R (API
        // 30) and up, AdRequestBuilderFactory below it.
        any = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val impl = InsetsControllerImpl(view, 23)
            impl.view = view
            impl
        } else {
            AdRequestBuilderFactory(view, 23)
        }
    }


    constructor(window: WindowInsetsController){
        type = 24
        // Same role tag as the view constructor, but the impl gets no view and holds the given
        // controller directly.
        val impl = InsetsControllerImpl(null, 23)
        impl.insetsController = window
        any = impl
    }
    constructor(type: Int) {
        this.type = type

        // Only 11 (a LinearEncoder used by encode) and 25 (a node provider chosen by API level O,
        // given this instance) set a delegate.
        when(type){
            11 -> {
                any = LinearEncoder(0)
            }

            25 -> {

                any = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ModernNodeProvider(this)
                } else {
                    LegacyNodeProvider(this)
                }
            }
        }
    }

    constructor(concurrent: Boolean) {
        type = 29
        AtomicReference<Any?>(null)
        // The concurrent flag only picks the capacity argument, 8192 instead of 1024. The map sits
        // in an AtomicMarkableReference with mark false, and getSnapshot reads it from there.
        val wrapper = KeyValueMap(if (concurrent) 8192 else 1024)
        any = AtomicMarkableReference(wrapper, false)
    }

    constructor(clip: ClipData, builderSource: Int) {
        type = 23
        // The builder made here is what setSource, setLinkUri, setExtras and build all act on, so
        // build comes after the setters.
        any = ContentInfoHelper.createBuilder(clip, builderSource)
    }

    // Completes one upload. On 200 or 204 with no error, it records success, deletes each uploaded
    // queue row in one transaction, and then either sends the next batch or reschedules. Otherwise
    // it records the failure time, passes the rows to markFailed and reschedules. The outer
    // finally clears uploading and calls onUploadFinished on every path.
    override fun onUploadComplete(appId: String?, status: Int, error: IOException?, response: ByteArray?, headers: Map<*, *>?) {
        val service = any as UploadService
        // Both checks run before any state is read, so a call from the wrong thread or an unready
        // service stops here.
        service.worker().checkOnWorkerThread()
        service.checkReady()
        try {
            // A null body counts as empty, so the size logged on success is 0.
            val body = response ?: ByteArray(0)
            val rowIds = service.pendingRowIds
            Checks.checkNotNull(rowIds)
            // The pending ids are cleared before the outcome is known, so this batch is consumed
            // once whether the upload succeeded or failed.
            service.pendingRowIds = null
            // Both conditions are required. For example, status 200 together with an IOException
            // still takes the failure path below.
            if ((status == 200 || status == 204) && error == null) {
                try {
                    service.settings.lastUploadTime.set(System.currentTimeMillis())
                    service.settings.lastFailureTime.set(0L)
                    service.scheduleUpload()
                    service.logger().debug.log(status, "Successful upload. Got network response. code, size", body.size)
                    val store = service.store
                    UploadService.ensureInitialized(store)
                    // All deletions share one transaction. If an exception escapes the loop,
                    // setTransactionSuccessful is skipped, and endTransaction in finally still
                    // runs.
                    store.beginTransaction()
                    try {
                        for (rowId in rowIds as ArrayList<Long>) {
                            try {
                                val rowStore = service.store
                                UploadService.ensureInitialized(rowStore)
                                rowStore.checkOnWorkerThread()
                                rowStore.checkInitialized()
                                val database = rowStore.getDatabase()
                                val args = arrayOf(rowId.toString())
                                try {
                                    // Deleting by rowid must affect exactly one row. Zero rows,
                                    // for example a row already gone, is turned into an
                                    // SQLiteException.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw SQLiteException("Deleted fewer rows from queue than expected")
                                    }
                                } catch (e: SQLiteException) {
                                    val log = (rowStore.host as TrackingHost).logger
                                    TrackingHost.ensureInitialized(log)
                                    log.error.log(e, "Failed to delete a bundle in a queue table")
                                    // Rethrown after logging, so the enclosing catch can decide
                                    // whether this row may be skipped.
                                    throw e
                                }
                            } catch (e: SQLiteException) {
                                // rows that may fail to delete are skipped
                                val tolerated = service.toleratedRowIds
                                // A row failure is swallowed only when its id is in
                                // toleratedRowIds. Otherwise it propagates to the outer handler,
                                // which disables uploads.
                                if (tolerated == null || !tolerated.contains(rowId)) {
                                    throw e
                                }
                            }
                        }
                        val doneStore = service.store
                        UploadService.ensureInitialized(doneStore)
                        doneStore.setTransactionSuccessful()
                    } finally {
                        val endStore = service.store
                        UploadService.ensureInitialized(endStore)
                        endStore.endTransaction()
                    }
                    // Tolerated ids apply to this batch only.
                    service.toleratedRowIds = null
                    val network = service.network
                    UploadService.ensureInitialized(network)
                    // With a connection and more pending data, the next batch is sent at once.
                    // Otherwise nextUploadTime is reset to -1 before rescheduling.
                    if (network.isConnected() && service.hasPendingUploads()) {
                        service.uploadNext()
                    } else {
                        service.nextUploadTime = -1L
                        service.scheduleUpload()
                    }
                    // Clears the disable time left by any earlier database failure.
                    service.uploadDisabledTime = 0L
                    return
                } catch (e: SQLiteException) {
                    service.logger().error.log(e, "Database error while trying to delete uploaded bundles")
                    // Stores the elapsed-realtime moment of the database failure; the return below
                    // skips the failure bookkeeping.
                    service.uploadDisabledTime = SystemClock.elapsedRealtime()
                    service.logger().debug.log(service.uploadDisabledTime, "Disable upload, time")
                    return
                }
            }
            service.logger().debug.log(status, "Network upload failed. Will retry later. code, error", error)
            service.settings.lastFailureTime.set(System.currentTimeMillis())
            // 503 and 429 also set the backoff time; other failed statuses only set the failure
            // time.
            if (status == 503 || status == 429) {
                service.settings.lastBackoffTime.set(System.currentTimeMillis())
            }
            val store = service.store
            UploadService.ensureInitialized(store)
            store.markFailed(rowIds)
            service.scheduleUpload()
        } finally {
            // Runs on every path, including the early returns and thrown exceptions.
            service.uploading = false
            service.onUploadFinished()
        }
    }

    // Copies the entries under the map's own lock into a new HashMap and wraps that copy
    // unmodifiable, so later writes do not change the returned view. Needs an instance from
    // constructor(Boolean).
    open fun getSnapshot(): Map<*, *> {
        val reference = (any as AtomicMarkableReference<*>).reference as KeyValueMap
        val map: Map<*, *>
        synchronized(reference) {
            map = Collections.unmodifiableMap(HashMap(reference.entries))
        }
        return map
    }


    // Overridable hooks with empty defaults: no factory, no cached item, action not handled,
    // nothing to release.
    open fun getFactory(id: Int): NodeInfo? {
        return null
    }

    open fun getCachedItem(position: Int): NodeInfo? {
        return null
    }

    open fun onPerform(action: Int, position: Int, args: Bundle?): Boolean {
        return false
    }

    open fun release() {

    }

    // Every type casts [any] to NativeAdHolder. When adCallback is null, the click is ignored.
    override fun onAdClicked() {
        when(type){
            else -> {
                val listener = any as NativeAdHolder
                val callback = listener.adCallback
                if (callback != null) {
                    callback.onClicked()
                }
            }
        }
    }

    // Same pattern as onAdClicked, but forwards onShown.
    override fun onAdShowed() {
        when(type){
            else -> {
                val listener = any as NativeAdHolder
                val callback = listener.adCallback
                if (callback != null) {
                    callback.onShown()
                }
            }
        }
    }

    override fun onAdDismissed() {
    }

    // Acts only when the insets differ from the stored p. It stores them, sets q from whether the
    // top inset is positive, updates willNotDraw and requests a layout. The insets are returned
    // unchanged either way.
    override fun onApplyWindowInsets(view: View?, p1: WindowInsetsData): WindowInsetsData {
        val coordinatorLayout = any as CoordinatorLayout
        if (!Objects.equals(coordinatorLayout.p, p1)) {
            coordinatorLayout.p = p1
            // Example: a top inset of 24 sets q to true and calls setWillNotDraw(false). A top
            // inset of 0 with no background calls setWillNotDraw(true).
            val b = p1.getTopInset() > 0
            coordinatorLayout.q = b
            coordinatorLayout.setWillNotDraw(!b && coordinatorLayout.background == null);
            val insetsImpl = p1.impl
            if (!insetsImpl.isConsumed()) {
                val childCount = coordinatorLayout.childCount
                for (childCount2 in 0 until childCount) {
                    val childAt = coordinatorLayout.getChildAt(childCount2)
                    if (childAt.fitsSystemWindows && (childAt.layoutParams as CoordinatorLayout.LayoutParams).behavior != null && insetsImpl.isConsumed()) {
                        break
                    }
                }
            }
            coordinatorLayout.requestLayout()
        }
        return p1
    }

    // Marks the request delivered and adds the marker before the delivery exists. The
    // DeliveryRunnable then runs through the executor from constructor(Handler).
    open fun postResponse(request: NetRequest, response: NetResponse, runnable: xy) {
        request.markDelivered()
        request.addMarker("post-response")
        val delivery = DeliveryRunnable(request, response, runnable, 0)
        val executor = any as HandlerExecutor
        executor.execute(delivery)
    }

    // Passes the token on through the Np delegate. A RemoteException is logged and not rethrown.
    override fun onBiddingTokenCollected(p0: String?) {
        when(type){
            else -> {
                val data = any as Np
                try {
                    (data.c as yb).a(p0)
                } catch (e: RemoteException) {
                    AdLogger.logError("", e)
                }
            }
        }
    }

    // A form load failure is reported through the dismissed listener, with the FormError as the
    // argument.
    override fun onConsentFormLoadFailure(p0: FormError) {
        when(type){
            else -> {
                val listener = any as ConsentForm.OnConsentFormDismissedListener
                listener.onConsentFormDismissed(p0)
            }
        }
    }


    // Clears updatePending under the tracker's lock, so code synchronizing on that lock sees the
    // change.
    override fun onConsentInfoUpdateSuccess() {
        when(type){
            else -> {
                val helper = any as ConsentTracker
                synchronized(helper.lock) { helper.updatePending = false }
            }
        }
    }

    // Continuation whose behaviour depends on [type]. Type 4 remaps app set ID failures, 12 copies
    // the outcome into a TaskCompletionSource, 27 ignores the task and runs a Callable, and any
    // other type completes a completion source taken from the delegate.
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        when(type){
            4 -> {
                // Only tasks that failed without being cancelled and carry an ApiFailure are
                // remapped. Every other case returns the original task.
                if (!task.isSuccessful && !task.isCanceled) {
                    val exception = task.exception
                    if (exception is ApiFailure) {
                        val statusCode = exception.status.code
                        // 43000 and 15 become new exceptions with retry messages. 43001 to 43003
                        // and 17 fall back to the dispatcher's fallbackClient. Any other code
                        // returns the task as it is.
                        if (statusCode == 43000) {
                            return Tasks.forException<Any?>(
                                Exception(
                                    /* message= */ "Failed to get app set ID due to an internal error. Please" +
                                            " try again later."
                                )
                            )
                        } else if (statusCode == 15) {
                            return Tasks.forException<Any?>(
                                Exception(
                                    /* message= */ "The operation to get app set ID timed out. Please try again" +
                                            " later."
                                )
                            )
                        } else if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17
                        ) {
                            val asi  = any as TaskDispatcher
                            // The fallback lookup's Task becomes the continuation's result, so
                            // callers chain onto the second attempt.
                            return (asi.fallbackClient as TaskDispatcher).getAppSetIdInfo()
                        }
                    }
                }

                return task
            }

            12 -> {
                val completionSource = any as TaskCompletionSource<Location?>
                if(task.isSuccessful) {
                    // The trySet variants leave a source that is already complete untouched,
                    // instead of throwing.
                    completionSource.trySetResult(task.result as Location?)
                }
                else{
                    val ex = task.exception
                    completionSource.trySetException(ex!!)
                }
                return null
            }

            27 -> {
                val callable = any as Callable<*>
                // Runs the callable whatever the task's outcome and returns its value.
                return callable.call()
            }
            else -> {
                val helper = any as xy
                // Unlike type 12, this uses setResult and setException, which throw if the source
                // is already complete.
                if(task.isSuccessful){
                    (helper.d as TaskCompletionSource<Any?>).setResult(task.result)
                }
                else{
                    (helper.d as TaskCompletionSource<Any?>).setException(task.exception!!)
                }
            }
        }

        return null
    }

    // Picks a channel from level - 1: level 1 verbose, 2 error, 4 debug, 5 warning, anything else
    // info. Error and warning prefer the service channel, then the internal one when not from the
    // client, else the plain one. For example, level 2 with both flags false logs to
    // internalError.
    open fun log(level: Int, message: String?, args: List<*>, fromService: Boolean, fromClient: Boolean) {
        val component: HostedComponent = any as LogDispatcher
        val logger = (component.host as TrackingHost).logger
        TrackingHost.ensureInitialized(logger)
        val channel = when (level - 1) {
            0 -> logger.verbose
            1 -> if (fromService) logger.serviceError else if (!fromClient) logger.internalError else logger.error
            3 -> logger.debug
            4 -> if (fromService) logger.serviceWarning else if (!fromClient) logger.internalWarning else logger.warning
            else -> logger.info
        }
        // Up to three args are passed on, with the first one placed before the message. With zero
        // or more than three args, only the message is logged.
        when (args.size) {
            1 -> channel.log(args[0], message)
            2 -> channel.log(args[0], message, args[1])
            3 -> channel.log(args[0], message, args[1], args[2])
            else -> channel.log(message)
        }
    }

    // Records an "_err" event with origin "auto", stamped with the current time. A non-empty str
    // throws, so only null or empty reaches recordEvent.
    override fun logErrorEvent(event: Bundle?, str: String?) {
        when(type){
            else -> {
                val helper = any as EventRecorder

                if (!TextUtils.isEmpty(str)) {
                    throw IllegalStateException("Unexpected call on client side")
                }

                helper.recordEvent("auto", "_err", event, true, true, System.currentTimeMillis())
            }
        }
    }

    // Accepts only UPC-A. It prefixes a 0 and encodes the result as EAN-13 with the LinearEncoder
    // from constructor(11). For example, 036000291452 becomes 0036000291452.
    override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int, hints: EnumMap<*, *>?): BitMatrix {
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }

        // Encode UPC-A as EAN-13 by prefixing it with a zero

        val upc = AdLoadHelper.concat("0", contents)

        val helper = any as LinearEncoder

        return helper.encode(upc, BarcodeFormat.EAN_13,width,height, hints)
    }

    // A missing key reads as false.
    open fun getFlagPref(key: String): Boolean {

        val pref = any as SharedPreferences
        return pref.getBoolean(key, false)
    }

    // Only ever writes true. apply persists the change asynchronously.
    open fun saveFlag(key: String?) {
        val pref = any as SharedPreferences
        pref.edit().putBoolean(key, true).apply()
    }

    open fun saveStringList(key: String?, stringList: ArrayList<*>) {
        val pref = any as SharedPreferences
        // Joins the elements' toString values with a fixed separator into one string.
        pref.edit().putString(key, TextUtils.join("\u201a\u2017\u201a", stringList.toTypedArray())).apply()
    }

    // The value comes first and the key second.
    open fun saveInt(accessToken: Int, key: String?) {
        val pref = any as SharedPreferences
        pref.edit().putInt(key, accessToken).apply()
    }

    fun getBooleanPref(key: String) = getFlagPref(key)
    fun getBoolean(key: String) = getFlagPref(key)
    // as? yields null instead of throwing when the delegate is not SharedPreferences, so lang and
    // theme also return null then.
    val preferences get() = any as? SharedPreferences
    val sharedPreferences get() = preferences
    val target get() = any
    // A missing key gives an empty string for lang and 0 for theme.
    val lang get() = preferences?.getString("lang", "")
    val theme get() = preferences?.getInt("theme", 0)

    // The builder methods all act on the delegate from constructor(ClipData, Int).
    override fun setSource(value: Int) {
        val builder = any as ContentInfo.Builder
        ContentInfoHelper.setSource(builder, value)
    }

    override fun setLinkUri(uri: Uri?) {
        val builder = any as ContentInfo.Builder
        ContentInfoHelper.setLinkUri(builder, uri)
    }

    override fun setExtras(data: Bundle?) {
        val builder = any as ContentInfo.Builder
        ContentInfoHelper.setExtras(builder, data)
    }

    // Wraps the built ContentInfo in a ContentInfoHolder, then in a ContentPayload.
    override fun build(): ContentPayload {
        val builder = any as ContentInfo.Builder
        return ContentPayload(ContentInfoHolder(builder.build()))
    }

    // Calls d_2.j with the context and state receiver first, then scans only when a scanListener
    // is set. If startScan returns true, the scan-results receiver is registered when present. If
    // it returns false, the listener gets an empty list and the failure handler is told.
    fun startWifiScan() {
        NetworkSettingsHelper.log("WIFI ENABLED...")
        val helper = any as NetworkSettingsHelper
        d_2.j(helper.context as Context, helper.stateReceiver as ConnectivityReceiver)
        if (helper.scanListener != null) {
            NetworkSettingsHelper.log("START SCANNING....")
            if ((helper.wifiManager as WifiManager).startScan()) {
                val context = helper.context as Context
                val filter = IntentFilter("android.net.wifi.SCAN_RESULTS")
                val receiver = helper.scanReceiver as ConnectivityReceiver?
                if (receiver != null) {
                    try {
                        // A registration exception is printed and ignored, so the method still
                        // returns normally.
                        context.registerReceiver(receiver, filter)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                val listener = helper.scanListener as ScanResultsListener?
                listener?.onScanResults(ArrayList())
                (helper.failureHandler as AdRequestBuilderFactory).onScanFailed()
                NetworkSettingsHelper.log("ERROR COULDN'T SCAN")
            }
        }
    }

    // Builds a new SourceState from the scan state's config and store on every call.
    override fun buildState(): Any {
        val wifiScanState = any as WifiScanState
        return SourceState(wifiScanState.config as SourceConfig, wifiScanState.store as SourceStore)
    }

    // Delivers the newest location as a success to the callback's sink, then calls onCanceled on
    // the completion. For example, with three locations index 2 is sent, and with none null is
    // sent. A RemoteException is rethrown unchecked and skips the onCanceled call.
    override fun k(r: Any?) {
        val call = r as LocationDelivery
        val result = any as LocationResult
        try{
            val callback = call.callback
            val locations = result.locations
            val size = locations.size
            val location: Location? = if (size == 0) null else locations[size - 1]
            AppUtils.setTaskResult(Status.RESULT_SUCCESS, location, (callback as CallbackBinder).resultSink)
        }
        catch (ex : RemoteException){
            throw RuntimeException(ex)
        }
        call.completion.onCanceled()
    }

    // Type 14 routes to SpeedtestResultFragment; every other type casts to ToolsFragment.
    override fun onContentFail() {
        when (type) {
            14 -> {
                val fragment = any as SpeedtestResultFragment
                fragment.handleContentFailure()
            }
            else -> {
                val fragment = any as ToolsFragment
                fragment.handleContentFailure()
            }
        }

    }

    // Type 5 unwraps another provider and rejects a null result with a NullPointerException. Any
    // other type builds a HotspotHandle from the binding's parent.
    override fun get(): Any {
        when (type) {
            5 -> {
                val client = (any as ValueProvider).get() as UpdateClient?
                if (client == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                return client
            }
            else -> return HotspotHandle((any as HotspotBinding).parent as HotspotBinding)
        }
    }
}
