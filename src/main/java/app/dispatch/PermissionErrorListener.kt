/*
 * Listener for both Play Billing purchase updates and Dexter permission-request errors; only
 * request errors produce output, as a short toast.
 */
package app.dispatch

import android.widget.Toast
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener

// kind 10: purchases listener of the splash billing client, 11: Dexter request error
class PermissionErrorListener(val kind: Int) : PurchasesUpdatedListener, PermissionRequestErrorListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {}

    override fun onError(error: DexterError) {
        // Reads WifiController.context, so that context must already be available when Dexter
        // reports an error.
        Toast.makeText(WifiController.context, "Error occurred! $error", Toast.LENGTH_SHORT).show()
    }
}
