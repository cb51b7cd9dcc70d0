/*
 * Handles billing results for an activity: a purchase query sets SplashActivity.onboardingDone to
 * whether any purchase exists, and each purchase update either consumes the purchases it receives
 * or shows a toast for cancellation or any other outcome.
 */
package app.purchase

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingResult
import billing.BillingHolder
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.android.billingclient.api.ConsumeParams

class PurchaseListener(val activity: Activity) : PurchasesResponseListener, PurchasesUpdatedListener {
    override fun onQueryPurchasesResponse(billingResult1: BillingResult, purchaseList: MutableList<Purchase>) {
        // A non-OK query leaves onboardingDone unchanged, and only the log line still runs.
        if (billingResult1.responseCode == BillingResponseCode.OK) {
            activity.intent.getBooleanExtra("billing", false)
            SplashActivity.onboardingDone = purchaseList.isNotEmpty()
        }
        Log.i("PurchaseUtils", "onBillingSetupFinished: ${SplashActivity.onboardingDone}")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: MutableList<Purchase>?) {
        // Each purchase is consumed asynchronously, which lets it be bought again, and
        // PurchaseHandler kind 0 receives each result; a missing token throws and stops the loop,
        // leaving the later purchases unconsumed.
        if (purchaseList != null && billingResult.responseCode == BillingResponseCode.OK) {
            for (purchase in purchaseList) {
                val purchaseToken = purchase.purchaseToken
                if (purchaseToken == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val consumeParams = ConsumeParams(6)
                consumeParams.purchaseToken = purchaseToken
                BillingHolder.billingClient.consumeAsync(consumeParams, PurchaseHandler(activity, 0))
            }
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            Toast.makeText(activity, "Purchase Cancel by user", Toast.LENGTH_SHORT).show()
        } else {
            // Any other code, including OK with a null list, shows "Item not found".
            Toast.makeText(activity, "Item not found", Toast.LENGTH_SHORT).show()
        }
    }


}
