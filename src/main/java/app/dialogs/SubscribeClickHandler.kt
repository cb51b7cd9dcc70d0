/*
 * Handles button presses on the in-app purchase screen. Kinds 0 and 1 just go back. Any other kind
 * logs the click, then starts the subscription flow through BillingApp.billingClient when
 * BillingApp.productDetails is loaded. When it is not loaded, it logs why and shows a toast. Each
 * outcome is logged as a separate event, so the success and fail counts can be compared.
 */
package app.dialogs

import android.widget.Toast
import app.purchase.AppUtils
import billing.BillingHolder as BillingApp
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFirstActivity
import com.google.android.gms.internal.ads.Ht
import com.google.android.gms.internal.ads.bo
import com.google.android.gms.internal.ads.w0_2
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams as c_2
import com.android.billingclient.api.ProductDetails as g_2

class SubscribeClickHandler(private val activity: InAppFirstActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind)  {
            0, 1 -> {
                activity.onBackPressed()
            }

            else -> {

                AppUtils.logEvent(activity, "btnSub_click")

                // productDetails is filled from outside this class; until then, every press takes
                // the failure branch below.
                if (null != BillingApp.productDetails) {
                    AppUtils.logEvent(activity, "btnSub_click_success")

                    val productDetails = BillingApp.productDetails!!
                    val paramsBuilder = Ht(15, false)
                    paramsBuilder.c_4 = productDetails
                    // the token of a one-time offer is taken over when there is one
                    if (productDetails.a() != null) {
                        // The inner null check is needed because a() may be present while its b is
                        // missing.
                        val oneTimeOfferToken = productDetails.a().b
                        if (oneTimeOfferToken != null) {
                            paramsBuilder.d = oneTimeOfferToken
                        }
                    }
                    // the first subscription offer gives the offer token
                    val offerToken = productDetails.h!![0].a
                    paramsBuilder.d = offerToken
                    // The check repeats what a builder would enforce, so a missing value fails
                    // here with a clear message instead of deeper in the billing call.
                    val builtDetails = paramsBuilder.c_4 as g_2?
                        ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                    // A non-null h with no token is rejected, because h marks the product as
                    // needing an offer token.
                    if (builtDetails.h != null && offerToken == null) {
                        throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                    }
                    val productDetailsParamsList = arrayListOf(c_2(paramsBuilder))

                    // Launch the billing flow
                    val flowBuilder = bo()
                    // w0_2 is built with argument 5 and c set to true before it is attached to the
                    // flow builder.
                    val updateParams = w0_2(5)
                    updateParams.c = true
                    flowBuilder.c = updateParams
                    flowBuilder.b = ArrayList(productDetailsParamsList)
                    val billingFlowParams = flowBuilder.i()
                    // billingClient is force-unwrapped, so it must already be set up whenever
                    // productDetails is present, or this throws.
                    BillingApp.billingClient!!.c(activity, billingFlowParams)

                } else {
                    AppUtils.logEvent(activity, "btnSub_click_fail")
                    // The network check only picks which failure event is logged; the toast text
                    // is the same in both cases.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        AppUtils.logEvent(activity, "btnSub_click_fail_unavailable")
                    } else {
                        AppUtils.logEvent(activity, "btnSub_click_fail_internet")
                    }
                    Toast.makeText(activity, "Please check your internet connection!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
