/*
 * Passes results to one Kotlin callback from two listener roles: a task success result is
 * forwarded as it is, and a purchases query reply is reduced to a Boolean.
 */
package app.dialogs

import com.android.billingclient.api.BillingResult as a_2
import com.android.billingclient.api.Purchase
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.HomeActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.android.billingclient.api.PurchasesResponseListener as i_2

class BillingSuccessListener(private val kind: Int, private val callback: (Any?) -> Any?) : OnSuccessListener<Any?>,
    i_2 {

    override fun onSuccess(result: Any?) {

        // Both branches make the same call, so the result reaches callback unchanged whatever kind
        // holds.
        when (kind)  {
            0 -> {
                HomeActivity.Companion
                callback.invoke(result)
            }
            else -> {
                HomeActivity.Companion
                callback.invoke(result)
            }
        }
    }

    override fun onQueryPurchasesResponse(billingResult: a_2, list: List<Purchase>) {
        // The callback runs only when b is 0; for any other value nothing is reported, so the
        // caller gets no answer at all.
        if (billingResult.b == 0) {
            // Reports true when at least one purchase came back and false for an empty list.
            callback.invoke(list.isNotEmpty())
        }
    }
}
