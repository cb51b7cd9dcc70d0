/*
 * Handles both outcomes of a consent information update for the splash screen: failure sets the
 * activity's adLoadAttempts to 98, and success asks UserMessagingPlatform to load and show the
 * consent form if required, with a ConsentDismissListener for the same activity.
 */
package app.dialogs;

import android.app.Dialog;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class SplashConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public SplashConsentListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        this.activity.adLoadAttempts = 98;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Dialog dialog = SplashActivity.splashDialog;
        SplashActivity splashActivity = this.activity;
        // A new dismiss listener is built on each success call, bound to the same activity.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, new ConsentDismissListener(splashActivity));
    }
}
