/*
 * Keeps one shared Play Billing client in a singleton and connects it in three ways.
 * registerProduct reuses an existing client for product lookups, while startPurchase and setup
 * always build a new client wired to PurchaseListener. Since both purchase paths reassign
 * billingClient, a later registerProduct call reuses whichever client was built last. After
 * connecting, setup runs the caller's Callable, sends the active-subscription query to
 * BillingSuccessListener and caches one product's details. The object also holds product ids,
 * paywall plan indexes and a pass-through helper for Room queries.
 */
package billing

import android.app.Activity
import android.content.Context
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import app.dialogs.BillingSuccessListener
import app.purchase.PurchaseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import connection.BillingSetupListener
import java.util.concurrent.Callable

/**
 * The app's one billing helper: it owns the client, the product details and prices it was given, and
 * the paywall plans (indexes of PlanViewUpdater).
 */
object BillingHolder {
    /**
     * lateinit, so reading it before any connect path has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    /**
     * setup's details query overwrites this, storing null when the result list is empty.
     */
    var productDetails: ProductDetails? = null
    var primaryProductId = ""
    var discountProductId = ""
    var fiftyOffProductId = ""
    /**
     * Plan indexes run from 0 to 3. selectedPlan copies weeklyTrialPlan's value of 1 once, when
     * the object initialises, so changing weeklyTrialPlan later does not change it.
     */
    @JvmField var weeklyPlan = 0
    @JvmField var weeklyTrialPlan = 1
    @JvmField var monthlyTrialPlan = 2
    @JvmField var yearlyTrialPlan = 3
    @JvmField var selectedPlan = weeklyTrialPlan

    @JvmStatic
    fun registerProduct(context: Context, productId: String, callback: (String) -> Unit) {
        // A client is built here only on first use, with a listener that ignores purchase updates.
        // A client already built by startPurchase or setup is reused, together with its own
        // listener.
        if (!::billingClient.isInitialized) billingClient = BillingClient(context, PurchasesUpdatedListener { _, _ -> })
        // Each call starts another connection on the shared client, so three registrations create
        // three BillingSetupListener instances.
        billingClient.startConnection(BillingSetupListener(context, productId, callback, false))
    }

    @JvmStatic
    fun startPurchase(activity: Activity, productId: String) {
        billingClient = BillingClient(activity, PurchaseListener(activity))
        // Passes true and an empty callback, where registerProduct passes false and the caller's
        // callback.
        billingClient.startConnection(BillingSetupListener(activity, productId, {}, true))
    }

    @JvmStatic
    fun startPlan(activity: Activity, productId: String) = startPurchase(activity, productId)

    /**
     * Connects a client for [activity], runs [callable] once connected, then reports to [callback]
     * whether a purchase is active and keeps the paywall product's details.
     */
    fun setup(activity: Activity, callable: Callable<*>, callback: (Any?) -> Any?) {
        billingClient = BillingClient(activity, PurchaseListener(activity))
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // These steps run whatever response code billingResult carries, and callable
                // finishes before either query is issued.
                callable.call()
                billingClient.queryPurchasesAsync(BillingClient.ProductType.SUBS, BillingSuccessListener(0, callback))
                billingClient.queryProductDetailsAsync(productParams("wifi_weekly_trial")) { _, list -> productDetails = list.firstOrNull() }
            }
        })
    }

    fun productParams(productId: String): QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
        .setProductList(listOf(QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS).build())).build()

    /**
     * Delegates to Room's query utility with no cancellation signal and leaves billing state
     * untouched.
     */
    @JvmStatic
    fun query(db: RoomDatabase, query: RoomSQLiteQuery, maybeCopy: Boolean): Cursor = dbQuery(db, query, maybeCopy, null)
}
