/*
 * Function0 callback for the second in-app screen that runs one of two actions chosen by the index
 * fixed at construction; invoke returns Unit.INSTANCE whichever branch runs.
 */
package app.dialogs;

import billing.BillingHolder;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppSecondActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InAppSecondExitAction implements Function0 {
    /**
     * Set once in the constructor and final, so one instance runs the same branch of invoke on
     * every call.
     */
    public final int index;
    public final InAppSecondActivity activity;

    public InAppSecondExitAction(InAppSecondActivity inAppSecondActivity, int i) {
        this.index = i;
        this.activity = inAppSecondActivity;
    }

    // Index 0 leaves the screen; any other index starts the trial purchase.
    @Override
    public final Object invoke() {
        InAppSecondActivity inAppSecondActivity = this.activity;
        switch (this.index) {
            case 0:
                int count = InAppSecondActivity.counter;
                inAppSecondActivity.onBackPressed();
                return Unit.INSTANCE;
            default:
                int currentCount = InAppSecondActivity.counter;
                // The product id is a fixed literal here, unlike PlanClickListener, which reads it
                // from its activity's productId field.
                BillingHolder.startPurchase(inAppSecondActivity, "wifi_weekly_trial");
                return Unit.INSTANCE;
        }
    }
}
