/*
 * Load results are routed by kind: 0 for the provider's high slot, 1 for its low slot, and any
 * other value for the splash flow, which stores into InAppFirstActivity.interstitialAd. The owner
 * must match the kind, an InterstitialAdProvider for 0 and 1 and a SplashActivity otherwise, or
 * the cast throws ClassCastException. On success the ad is stored and an event is logged. On
 * failure the slot is nulled, and both provider paths clear their loading flag so a later load can
 * run.
 */
package app.ads

import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFirstActivity
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.gms.ads.LoadAdError
import android.util.Log
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialLoadCallback(
    private val owner: Any,
    private val kind: Int,
) : AdLoadCallback<Any>() {

    /**
     * The callback is typed Any, so the loaded object is cast to InterstitialAd in each branch.
     */
    override fun onAdLoaded(interstitialAd: Any) {
        when (kind) {
            0 -> {
                val ad = interstitialAd as InterstitialAd
                val apm = owner as InterstitialAdProvider
                Log.d("interstitialadprovider", "High_Ad was loaded.")
                InterstitialAdProvider.highAd = ad
                val context = apm.context
                // Requires the provider's context to be non-null; the !! throws otherwise, before
                // the loading flag is cleared.
                AppUtils.logEvent(context!!, "InApp_Inter_High_onAdLoaded")
                // highAd is now non-null, so loadHighAd's null check blocks reloads until resetAds
                // clears the slot.
                InterstitialAdProvider.highLoading = false
            }
            1 -> {
                val ad = interstitialAd as InterstitialAd
                val apm = owner as InterstitialAdProvider
                Log.d("interstitialadprovider", "Low_Ad was loaded.")
                InterstitialAdProvider.lowAd = ad
                val context = apm.context
                AppUtils.logEvent(context!!, "InApp_Inter_Low_onAdLoaded")
                InterstitialAdProvider.lowLoading = false
            }
            else -> {
                val ad = interstitialAd as InterstitialAd
                val activity = owner as SplashActivity
                Log.d(activity.logTag, "Splash Ad was loaded.")
                AppUtils.logEvent(activity, "IAP_inter_onAdLoaded")
                InAppFirstActivity.interstitialAd = ad
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> {
                val apm = owner as InterstitialAdProvider
                Log.d("interstitialadprovider", "Error while loading ad : " + error.message)
                // With highAd null, getAd falls back to lowAd.
                InterstitialAdProvider.highAd = null
                val context = apm.context
                AppUtils.logEvent(context!!, "InApp_Inter_High_onAdFailedToLoad")
                // Clearing the flag lets the next refreshAds retry this slot.
                InterstitialAdProvider.highLoading = false
            }
            1 -> {
                val apm = owner as InterstitialAdProvider
                Log.d("interstitialadprovider", "Error while loading ad : " + error.message)
                InterstitialAdProvider.lowAd = null
                val context = apm.context
                AppUtils.logEvent(context!!, "InApp_Inter_Low_onAdFailedToLoad")
                InterstitialAdProvider.lowLoading = false
            }
            else -> {
                val activity = owner as SplashActivity
                Log.d(activity.logTag, "Splash Error while loading ad : " + error.message)
                AppUtils.logEvent(activity, "IAP_inter_onAdFailedToLoad")
                InAppFirstActivity.interstitialAd = null
                // A failed splash ad also sets splashCompleted back to false.
                SplashActivity.splashCompleted = false
            }
        }
    }
}
