package app.wifi.callbacks;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * The dismissal is ignored, even when formError is not null.
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    // Nothing to do once the form is dismissed
    @Override
    public final void onConsentFormDismissed(FormError formError) {
    }
}
