// Stand-in for the Google Mobile Ads internal error logger used by the Pangle bidding callback.
package adsupport

import android.util.Log

object AdLogger {
    fun logError(message: String, e: Throwable) {
        Log.e("Ads", message, e)
    }
}
