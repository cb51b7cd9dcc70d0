/*
 * Three-plan paywall. Taps on the monthly, weekly and three-month cards and on the buy button go
 * to PlanClickListener kinds 0 to 3, and highlightSelectedCard outlines the chosen card. onCreate
 * marks the weekly card, then asks BillingHolder to look up three products, each reporting a
 * string to its own TextUpdater kind. Back press shows the loading dialog and then runs
 * DispatchRunnable kind 7.
 */
package com.app.wifispotsmater.wifimaps.masterwifi.ui.activities

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.InAppFourBinding
import app.dialogs.PlanClickListener
import app.dialogs.TextUpdater
import app.dispatch.DispatchRunnable
import app.purchase.AppUtils
import app.wifi.functions.NoArgLambda
import billing.BillingHolder
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.google.android.material.card.MaterialCardView

class InAppFourActivity : AppCompatActivity() {
    @JvmField var productId = "wifi_weekly_50off_recurring"
    @JvmField var binding: InAppFourBinding? = null
    @JvmField var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = InAppFourBinding.inflate(layoutInflater)
        binding = b
        setContentView(b.root)
        loadingDialog = Dialog(this)
        b.monthlyCard.setOnClickListener(PlanClickListener(this, 0))
        b.weeklyCard.setOnClickListener(PlanClickListener(this, 1))
        b.threeMonthCard.setOnClickListener(PlanClickListener(this, 2))
        b.buyButton.setOnClickListener(PlanClickListener(this, 3))
        AppUtils.setOnSafeClickListener(b.backButton, NoArgLambda(this, 2))
        highlightSelectedCard(b.weeklyCard)
        // registerProduct builds a client only on first use, so these three lookups share one
        // client, while each call starts its own connection.
        BillingHolder.registerProduct(this, "wifi_weekly_50off_recurring", TextUpdater(this, 0))
        BillingHolder.registerProduct(this, "wifi_monthly", TextUpdater(this, 1))
        BillingHolder.registerProduct(this, "wifi_monthly_3mos.", TextUpdater(this, 2))
    }

    /**
     * Does nothing when binding is null. Exactly one card gets the icon colour when card is one of
     * the three; any other view leaves all three with the fixed colour.
     */
    fun highlightSelectedCard(card: MaterialCardView) {
        val b = binding ?: return
        for (each in listOf(b.weeklyCard, b.monthlyCard, b.threeMonthCard)) {
            each.strokeColor = if (each == card) getColor(R.color.iconcolor) else Color.parseColor("#A7A9B5")
        }
    }

    override fun onBackPressed() {
        showLoadingThen(loadingDialog, DispatchRunnable(this, 7))
    }

    companion object {
        const val TAG = "InAppFourActivity"
    }
}
