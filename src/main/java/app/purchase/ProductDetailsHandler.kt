/*
 * Receives the billing library's product details and, for each product, reads the first
 * subscription offer's pricing phases. It reports a formatted price through callback and stores
 * some of the prices in BillingHolder. When launchPurchaseFlow is true, it then builds purchase
 * parameters from that same offer and launches the billing flow on the context, which must be an
 * Activity.
 */
package app.purchase

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.google.android.gms.internal.ads.Ht
import com.google.android.gms.internal.ads.bo
import com.google.android.gms.internal.ads.w0_2
import com.android.billingclient.api.BillingResult
import billing.BillingHolder

internal class ProductDetailsHandler(
    private val context: Context,
    private val productId: String,
    private val callback: (String) -> Unit,
    private val launchPurchaseFlow: Boolean
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: ArrayList<ProductDetails?>
    ) {
        // An empty list ends the call without invoking callback, and billingResult is never read.
        if (productDetailsList.isEmpty()) return

        for (productDetails in productDetailsList) {
            Log.d(TAG, "Listner is called onBillingSetupFinished $productDetailsList")

            // A null product, or one with no subscription offers, throws here, and only the first
            // offer is used.
            val offers = productDetails!!.subscriptionOfferDetails!!
            if (offers[0].pricingPhases.pricingPhaseList.size >= 1) {
                // For the listed ids, the first phase's price is stored and reported: with phases
                // [trial, regular], the trial price is reported.
                when (productId) {
                    "wifi_weekly",
                    "wifi_monthly",
                    "wifi_weekly_discount",
                    "wifi_weekly_50off",
                    "wifi_weekly_50off_recurring",
                    "wifi_monthly_3mos." -> {
                        BillingHolder.primaryProductId = offers[0].pricingPhases.pricingPhaseList[0].formattedPrice
                        if (productId == "wifi_weekly_discount") {
                            // The discount and 50off ids also read the second phase, so their
                            // first offer needs at least two phases.
                            BillingHolder.discountProductId = offers[0].pricingPhases.pricingPhaseList[1].formattedPrice
                        }
                        if (productId == "wifi_weekly_50off") {
                            BillingHolder.fiftyOffProductId = offers[0].pricingPhases.pricingPhaseList[1].formattedPrice
                        }
                        callback(BillingHolder.primaryProductId)
                    }

                    else -> callback(offers[0].pricingPhases.pricingPhaseList[1].formattedPrice)
                }
            }

            if (launchPurchaseFlow) {
                // This cast fails unless the handler was built with an Activity context.
                val activity = context as Activity
                val paramsBuilder = Ht(15, false)
                paramsBuilder.c_4 = productDetails
                if (productDetails.oneTimePurchaseOfferDetails != null) {
                    val oneTimeOfferToken = productDetails.oneTimePurchaseOfferDetails.offerToken
                    if (oneTimeOfferToken != null) {
                        paramsBuilder.d = oneTimeOfferToken
                    }
                }
                // Assigned after the one-time token, so when both exist this subscription token is
                // the one left in place.
                val offerToken = offers[0].offerToken
                paramsBuilder.d = offerToken
                val selectedDetails = paramsBuilder.c_4 as ProductDetails?
                if (selectedDetails == null) {
                    throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                }
                // Subscriptions must carry an offer token; both checks throw NullPointerException
                // before any flow is launched.
                if (selectedDetails.subscriptionOfferDetails != null && offerToken == null) {
                    throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                }
                val productDetailsParamsList = arrayListOf(ProductDetailsParams(paramsBuilder))

                val flowBuilder = bo()
                val updateParams = w0_2(5)
                updateParams.c = true
                flowBuilder.c = updateParams
                flowBuilder.b = ArrayList(productDetailsParamsList)
                val billingFlowParams = flowBuilder.i()

                // Runs inside the loop, so a response with several products launches one flow per
                // product.
                BillingHolder.billingClient.launchBillingFlow(activity, billingFlowParams)
            }
        }
    }

    companion object {
        private const val TAG = "PurchaseUtils"
    }
}
