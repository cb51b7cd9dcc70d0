/*
 * Receives the result of a rewarded ad load and routes it to one of four result fragments chosen
 * by mode. Mode 0 is SignalStrengthResultFragment, 1 is SpeedtestResultFragment, 2 is
 * VideoTestResultFragment, and any other value is VideoUploadResultFragment. On success the loaded
 * object goes into the fragment's adHolder, the loading dialog is dismissed, and b is called with
 * a listener for that screen. An AdEventListener with code 4 to 7 by mode is then attached. On
 * failure the holder is cleared, and if the fragment is still added, the dialog is dismissed and a
 * toast says no ad is available.
 */
package app.wifi.callbacks

import android.util.Log
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdLoadCallback
import app.dialogs.AdEventListener
import app.dispatch.AdLoadedListener
import app.purchase.AppUtils
import com.app.wifispotsmater.wifimaps.masterwifi.R
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SignalStrengthResultFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SpeedtestResultFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoTestResultFragment
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoUploadResultFragment
import com.google.android.gms.internal.ads.cd

/**
 * The fragment passed in must be of the type its mode names, because each branch casts it and a
 * mismatch throws a ClassCastException.
 */
class RewardedAdCallback2(private val fragment: Fragment,private val mode:Int) : AdLoadCallback<Any>() {
    override fun onAdLoaded(p0: Any) {
        if (mode==0){
            // Every branch casts p0 to cd, so a loaded object of any other type throws before
            // anything is stored.
            val ad = p0 as cd
            Log.d("_wifispots", "Ad was loaded.")
            val frag = fragment as SignalStrengthResultFragment
            frag.adHolder = ad
            frag.loadingDialog?.dismiss()
            // An ad that finishes loading after the fragment is no longer added is still kept in
            // adHolder, but b is not called for it.
            if (!fragment.isAdded) {
                Log.d("_wifispots", "Fragment is not added; the rewarded ad was not shown.")
            } else if (frag.adHolder != null) {
                // The listener varies by screen. This path passes a NativeAdLoadListener, the
                // speed test and video test paths pass AdLoadedListener with codes 16 and 19, and
                // the upload path passes a VideoUploadNativeAdListener.
                frag.adHolder!!.b(  frag.requireActivity(),NativeAdLoadListener(frag))
            } else {
                WifiController.isInterstitialShowing = false
                AppUtils.showToast(
                    fragment.requireActivity(),
                    fragment.getString(R.string.reward_is_not_granted)
                )
                Log.d("_wifispots", "The rewarded ad wasn't ready yet.")
            }
            // This runs whether or not b was called above, so the holder gets an AdEventListener
            // built with this fragment and code 4 even when the fragment is not added.
            if (frag.adHolder != null) {
                frag.adHolder!!.c.b = AdEventListener( frag, 4)
            }
        }
        else if (mode==1){
            val ad = p0 as cd
            Log.d("_wifispots", "Ad was loaded.")
            val frag = fragment as SpeedtestResultFragment
            frag.adHolder = ad
            frag.loadingDialog?.dismiss()
            if (!fragment.isAdded) {
                Log.d("_wifispots", "Fragment is not added; the rewarded ad was not shown.")
            } else if (frag.adHolder != null) {
                frag.adHolder!!.b(frag.requireActivity(),AdLoadedListener(frag, mode = 16))
            } else {
                WifiController.isInterstitialShowing = false
                AppUtils.showToast(
                    fragment.requireActivity(),
                    fragment.getString(R.string.reward_is_not_granted)
                )
                Log.d("_wifispots", "The rewarded ad wasn't ready yet.")
            }
            if (frag.adHolder != null) {
                // Same step as in mode 0, with code 5.
                frag.adHolder!!.c.b = AdEventListener( frag, 5)
            }
        }
        else if (mode==2){
            val ad = p0 as cd
            Log.d("_wifispots", "Ad was loaded.")
            val frag = fragment as VideoTestResultFragment
            frag.adHolder = ad
            frag.loadingDialog?.dismiss()
            if (!fragment.isAdded) {
                Log.d("_wifispots", "Fragment is not added; the rewarded ad was not shown.")
            } else if (frag.adHolder != null) {
                frag.adHolder!!.b(frag.requireActivity(),AdLoadedListener(frag, mode = 19))
            } else {
                WifiController.isInterstitialShowing = false
                AppUtils.showToast(
                    fragment.requireActivity(),
                    fragment.getString(R.string.reward_is_not_granted)
                )
                Log.d("_wifispots", "The rewarded ad wasn't ready yet.")
            }
            if (frag.adHolder != null) {
                // Same step as in mode 0, with code 6.
                frag.adHolder!!.c.b = AdEventListener( frag, 6)
            }
        }
        else{
            val ad = p0 as cd
            Log.d("_wifispots", "Ad was loaded.")
            val frag = fragment as VideoUploadResultFragment
            frag.adHolder = ad
            frag.loadingDialog?.dismiss()
            if (!fragment.isAdded) {
                Log.d("_wifispots", "Fragment is not added; the rewarded ad was not shown.")
            } else if (frag.adHolder != null) {
                frag.adHolder!!.b(frag.requireActivity(),VideoUploadNativeAdListener(frag))
            } else {
                WifiController.isInterstitialShowing = false
                AppUtils.showToast(
                    fragment.requireActivity(),
                    fragment.getString(R.string.reward_is_not_granted)
                )
                Log.d("_wifispots", "The rewarded ad wasn't ready yet.")
            }
            if (frag.adHolder != null) {
                // Same step as in mode 0, with code 7.
                frag.adHolder!!.c.b = AdEventListener( frag, 7)
            }
        }

    }

    /**
     * Logs the error text first. Then, for the fragment that mode names, it sets adHolder to null
     * so no earlier ad stays held.
     */
    override fun onAdFailedToLoad(p0: LoadAdError) {
        p0.toString().let { Log.d("_wifispots", it) }
        if (mode==0){
            val frag = fragment as SignalStrengthResultFragment
            frag.adHolder = null
            // The holder is cleared regardless, but the dialog and toast are touched only while
            // the fragment is added, since the toast needs requireActivity.
            if (fragment.isAdded) {
                frag.loadingDialog?.dismiss()
                AppUtils.showToast(
                    frag.requireActivity(),
                    fragment.getString(R.string.ad_is_not_available_yet)
                )
            }
        }
        else if (mode==1){
            // Same failure handling for SpeedtestResultFragment.
            val frag = fragment as SpeedtestResultFragment
            frag.adHolder = null
            if (fragment.isAdded) {
                frag.loadingDialog?.dismiss()
                AppUtils.showToast(
                    frag.requireActivity(),
                    fragment.getString(R.string.ad_is_not_available_yet)
                )
            }
        }
        else if (mode==2){
            // Same failure handling for VideoTestResultFragment.
            val frag = fragment as VideoTestResultFragment
            frag.adHolder = null
            if (fragment.isAdded) {
                frag.loadingDialog?.dismiss()
                AppUtils.showToast(
                    frag.requireActivity(),
                    fragment.getString(R.string.ad_is_not_available_yet)
                )
            }
        }
        else{

            // Same failure handling for VideoUploadResultFragment, used for every mode above 2.
            val frag = fragment as VideoUploadResultFragment
            frag.adHolder = null
            if (fragment.isAdded) {
                frag.loadingDialog?.dismiss()
                AppUtils.showToast(
                    frag.requireActivity(),
                    fragment.getString(R.string.ad_is_not_available_yet)
                )
            }
        }

    }
}
