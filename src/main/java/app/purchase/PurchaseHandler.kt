/*
 * Consumes every purchase returned by a successful purchase query and restarts the app after each
 * consume succeeds. Each consume is reported to a fresh handler built with code 2. That handler's
 * relaunch uses the launch intent with the CLEAR_TOP and CLEAR_TASK flags, and only when such an
 * intent exists.
 */
package app.purchase

import android.content.Context
import android.content.Intent
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.Purchase
import billing.BillingHolder as BillingApp
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener

internal class PurchaseHandler(
    private val context: Context,
    private val purchaseResponseCode: Int
) : PurchasesResponseListener, ConsumeResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase?>?) {
        // Response code 0 is OK; any other code, or a null list, consumes nothing.
        if (billingResult.responseCode == 0 && purchases != null) {
            purchases.forEach { purchase ->
                val token = purchase!!.c.optString("token", purchase.c.optString("purchaseToken"))
                if (token == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val consumeParams = ConsumeParams(6)
                consumeParams.purchaseToken = token
                // Each successful consume triggers its own relaunch, so N purchases can start the
                // app N times.
                BillingApp.billingClient!!.consumeAsync(consumeParams, PurchaseHandler(context, 2))
            }
        }
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) = relaunchApp(billingResult)

    // In mode 0 a missing launch intent fails; in other modes the restart is skipped.
    fun relaunchApp(billingResult: BillingResult) {
        // In either mode, only a consume response with code 0 restarts the app.
        if (purchaseResponseCode == 0) {
            billingResult.apply {
                if (responseCode == 0) {
                    context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.apply {
                        this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                }
            }
        } else {
            billingResult.apply {
                if (responseCode == 0) {
                    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launchIntent ->
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        context.startActivity(launchIntent)
                    }
                }
            }
        }
    }
}
