// Stand-in for the Google Mobile Ads internal rewarded ad (a = RewardedAd.load); loads blank on the main looper.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class cd extends RewardedAd {
    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback<? super cd> loadCallback) {
        MobileAds.answerLoad(() -> loadCallback.onAdLoaded(new cd()), loadCallback::onAdFailedToLoad);
    }
}
