// Stand-in for Google Mobile Ads' InterstitialAd: loads blank; show() reports shown then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback callback;

    /**
     * Ad unit and request are ignored here.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<? super InterstitialAd> loadCallback) {
        MobileAds.answerLoad(() -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
    }

    /**
     * Displays nothing and reports shown then dismissed at once, unlike the SDK, which shows the
     * ad until the user closes it.
     */
    public void show(Activity activity) {
        MobileAds.showFullScreen(() -> {
            if (callback == null) return;
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }

    public void c(Activity activity) {
        show(activity);
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setCallback(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public void setAdCallback(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public void setFullScreenCallback(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public void b(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
