/*
 * Two interstitial slots, high and low, live in companion state shared by every provider instance.
 * They are filled through InterstitialAd.load, and InterstitialLoadCallback writes each result
 * back into its slot and clears that slot's loading flag. getAd prefers the high slot and records
 * in adType which slot it handed out, so resetAds can clear just that slot and then call
 * refreshAds. refreshAds decides from counters and remote config whether to start loads. Once
 * SplashActivity.onboardingDone is true, refreshAds, loadHighAd and loadLowAd start no new loads.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.SplashActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import counters.AdCounters
import com.google.android.gms.ads.AdRequest
import adrequest.AdRequestBuilderFactory

class InterstitialAdProvider(context: Context) {

    val context: Context? = try {
        context
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    companion object {
        var currentAd: InterstitialAd? = null
        var highAd: InterstitialAd? = null
        var lowAd: InterstitialAd? = null
        /**
         * An empty adType means getAd has not run yet, and resetAds then clears all slots.
         */
        var adType: String = ""

        // Loading gates are shared across all provider instances.
        var highLoading = false
        var lowLoading  = false

        @JvmStatic
        fun getAd(): InterstitialAd? {
            // When both slots are null this still returns null, with adType set to "low", so a
            // later resetAds clears only lowAd.
            if (highAd != null) {
                Log.d("interstitialadprovider", "Return High Ad")
                adType    = "high"
                currentAd = highAd
            } else {
                Log.d("interstitialadprovider", "Return Low Ad")
                adType    = "low"
                currentAd = lowAd
            }

            return currentAd
        }

        /**
         * The getter would compile to getAd() and clash with the function above, so it gets its
         * own JVM name; the same holds for the instance members below.
         */
        val ad @JvmName("ad") get() = getAd()
    }

    @JvmName("adOf")
    fun getAd() = Companion.getAd()

    val ad @JvmName("adValue") get() = Companion.getAd()

    fun refreshAds(isFirst: Boolean) {
        Log.d(
            "interstitialadprovider",
            isFirst.toString() + " and " + AdCounters.lastInterstitialCount,
        )
        // This is the counter window. With interstitialCount 5 and lastInterstitialCount 3 the
        // difference is 2, so both enabled slots load. With 6 and 3 the difference is 3, and
        // control falls through to the isFirst check.
        if (
            WifiController.interstitialCount - AdCounters.lastInterstitialCount <= 2 &&
            WifiController.config?.counterInter?.value == true
        ) {
            if (
                WifiController.config?.universalHighInter?.value == true &&
                !SplashActivity.onboardingDone
            ) {
                WifiController.config?.universalHighInter?.key?.let { loadHighAd(it) }
            }
            if (
                WifiController.config?.universalLowInter?.value == true &&
                !SplashActivity.onboardingDone
            ) {
                WifiController.config?.universalLowInter?.key?.let { loadLowAd(it) }
            }
            return
        }


        // Outside the window, only a first call loads, so the refreshAds(false) call from resetAds
        // loads nothing there.
        if (isFirst) {
            if (WifiController.config?.universalHighInter?.value == true && !SplashActivity.onboardingDone) {
                WifiController.config?.universalHighInter?.key?.let { loadHighAd(it) }
            }
            if (WifiController.config?.universalLowInter?.value == true && !SplashActivity.onboardingDone) {
                WifiController.config?.universalLowInter?.key?.let { loadLowAd(it) }
            }
        }
    }

    fun loadHighAd(adKey: String) {
        // An existing ad or a request in flight blocks a second request for the same slot.
        if (highAd == null && !highLoading && !SplashActivity.onboardingDone) {
            // The flag is set before the asynchronous load, and the callback clears it on success
            // and on failure.
            highLoading = true
            val adRequest =
                AdRequest(
                    AdRequestBuilderFactory(
                        21,
                    ),
                )
            context?.let {
                InterstitialAd.load(
                    it,
                    adKey,
                    adRequest,
                    InterstitialLoadCallback(this, 0),
                )
            }
        }
    }

    fun loadLowAd(adKey: String) {
        if (lowAd == null && !lowLoading && !SplashActivity.onboardingDone) {
            lowLoading = true
            val adRequest =
                AdRequest(
                    AdRequestBuilderFactory(
                        21,
                    ),
                )
            context?.let {
                InterstitialAd.load(
                    it,
                    adKey,
                    adRequest,
                    InterstitialLoadCallback(this, 1),
                )
            }
        }
    }

    /**
     * Only the slot named by adType from the last getAd call is cleared.
     */
    fun resetAds() {
        if (adType == "high") {
            Log.d("interstitialadprovider", "High Ad reset to null")
            highAd = null
        } else if (adType == "low") {
            lowAd = null
        } else {
            Log.d("interstitialadprovider", "Both Ad reset to null")
            currentAd = null
            highAd = null
            lowAd = null
        }
        // Refilling goes through the same counter and config checks as any other refresh.
        refreshAds(false)
    }
}
