/*
 * Carries a deferred action as a Runnable: the integer kind picks a branch, and the untyped target
 * and payload fields are cast inside run to whatever that branch needs, with flag passed along or
 * used to choose between enabling and disabling. Because the casts are unchecked, the caller must
 * pair each kind with matching objects, or run throws ClassCastException before doing any work.
 */
package app.purchase

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log
import com.applovin.impl.bc
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.gms.tasks.TaskCompletionSource
import connection.BillingSetupListener
import notifications.NotificationDelegates
import billing.BillingHolder

class DispatchRunnable(
    @JvmField
    val kind: Int,
    @JvmField
    val target: Any?,
    @JvmField
    val payload: Any?,
    @JvmField
    val flag: Boolean
) : Runnable {
    /**
     * Reorders arguments so that context becomes target: (ctx, true, task, 3) yields kind 3,
     * target ctx, payload task and flag true.
     */
    constructor(context: Context?, flag: Boolean, payload: Any?, kind: Int) : this(kind, context, payload, flag)

    // kind 0 starts a billing connection, 1 and 2 forward AppLovin callbacks,
    // any other kind sets up the Firebase notification delegate.
    override fun run() {
        when (kind) {
            0 -> {
                val context = target as Context
                val productId = payload as String
                // This callback ignores the value it receives, so no result from the setup
                // listener reaches this runnable.
                val callback: (String) -> Unit = {}
                try {
                    BillingHolder.billingClient.startConnection(BillingSetupListener(context, productId, callback, flag))
                } catch (e: Exception) {
                    Log.e("PurchaseUtils", "Exception: " + e.message)
                }
            }

            1 -> bc.Q(flag, target as MaxAdRequestListener, payload as String)

            2 -> bc.k(flag, target as MaxAdRevenueListener, payload as MaxAd)

            else -> {
                val context = target as Context
                val taskCompletionSource = payload as TaskCompletionSource<Void>
                try {
                    // Callers whose UID differs from the app's are logged and rejected, and the
                    // finally block still completes the task.
                    if (Binder.getCallingUid() != context.applicationInfo.uid) {
                        Log.e(
                            "FirebaseMessaging",
                            "error configuring notification delegate for package " + context.packageName
                        )
                        return
                    }
                    val applicationContext = context.applicationContext
                    val editor = (applicationContext ?: context)
                        .getSharedPreferences("com.google.firebase.messaging", 0).edit()
                    editor.putBoolean("proxy_notification_initialized", true)
                    editor.apply()
                    val notificationManager = context.getSystemService(NotificationManager::class.java)
                    // Without flag, the delegate is disabled only when it is currently the Google
                    // Play services package; any other delegate is left alone.
                    if (flag) {
                        NotificationDelegates.enableDelegate(notificationManager)
                    } else if ("com.google.android.gms" == notificationManager.notificationDelegate) {
                        NotificationDelegates.disableDelegate(notificationManager)
                    }
                } finally {
                    // Runs on every exit, including the early return and any exception, so
                    // anything waiting on the task is released.
                    taskCompletionSource.trySetResult(null)
                }
            }
        }
    }
}
