package com.google.android.gms.internal.measurement

import android.app.Activity
import app.purchase.PurchaseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * R8-merged class; kind 7 is the splash's billing-state listener: once client [b] is connected it
 * asks for the subscriptions owned and gives them to a PurchaseListener of activity [c].
 */
class g1_2(val a: Int, val b: Any?, val c: Any?) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            (b as BillingClient).queryPurchasesAsync(BillingClient.ProductType.SUBS, PurchaseListener(c as Activity))
        }
    }
}
