/*
 * Function0 callback for the third in-app screen whose invoke branches on the constructor's index,
 * using BillingHolder for the purchase and the activity's countDownTimer and onBackPressed for
 * leaving, and returns Unit.INSTANCE.
 */
package app.dialogs;

import android.os.CountDownTimer;

import billing.BillingHolder;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppThirdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InAppThirdExitAction implements Function0 {
    public final int index;
    public final InAppThirdActivity activity;

    public InAppThirdExitAction(InAppThirdActivity inAppThirdActivity, int i) {
        this.index = i;
        this.activity = inAppThirdActivity;
    }

    // Index 0 starts the discount purchase; any other index stops the timer and leaves the screen.
    @Override
    public final Object invoke() {
        InAppThirdActivity inAppThirdActivity = this.activity;
        switch (this.index) {
            case 0:
                int count = InAppThirdActivity.counter;
                BillingHolder.startPurchase(inAppThirdActivity, "wifi_weekly_discount");
                return Unit.INSTANCE;
            default:
                // The timer field may be null, so it is cancelled only when set; the cancel comes
                // before onBackPressed so the timer is stopped before the screen is left.
                CountDownTimer countDownTimer = inAppThirdActivity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                inAppThirdActivity.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
