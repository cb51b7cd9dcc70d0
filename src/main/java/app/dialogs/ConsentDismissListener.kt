/*
 * When the consent form closes, starts ad initialization on the splash activity if the consent
 * state now allows ad requests; otherwise it stores 98 in adLoadAttempts. The form error is not
 * read.
 */
package app.dialogs

import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentDismissListener(val activity: SplashActivity) :
    ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        val consentInformation: ConsentInformation = activity.consentInformation
        if (consentInformation.canRequestAds()) {
            activity.initializeAds()
        } else {
            activity.adLoadAttempts = 98
        }
    }
}
