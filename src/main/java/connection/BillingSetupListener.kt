package connection

import android.content.Context
import app.purchase.ProductDetailsHandler
import billing.BillingHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Once billing is connected, asks for the subscription [productId]'s details and hands them to a
 * ProductDetailsHandler (price to [callback]; the purchase flow too when [launchPurchaseFlow]).
 */
class BillingSetupListener(
    private val context: Context,
    private val productId: String,
    private val callback: (String) -> Unit,
    private val launchPurchaseFlow: Boolean
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            BillingHolder.billingClient.queryProductDetailsAsync(
                BillingHolder.productParams(productId),
                ProductDetailsHandler(context, productId, callback, launchPurchaseFlow)
            )
        }
    }
}
