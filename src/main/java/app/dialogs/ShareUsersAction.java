/*
 * Acts as a no-argument callback for the share-users purchase screen: type 0 finishes the
 * activity, and any other type passes "wifi_weekly_7day_trial" to BillingHolder.startPlan. Both
 * paths return Unit.INSTANCE.
 */
package app.dialogs;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppForShareUsers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import billing.BillingHolder;

public final class ShareUsersAction implements Function0 {

    public final InAppForShareUsers activity;
    public final int type;

    public ShareUsersAction(InAppForShareUsers activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only type 0 closes the screen; 1, 2 or a negative type all start the plan.
        switch (type) {
            case 0:
                activity.finish();
                return Unit.INSTANCE;
            default:
                BillingHolder.startPlan(activity, "wifi_weekly_7day_trial");
                return Unit.INSTANCE;
        }
    }
}
