// Stand-in for Google Mobile Ads' RewardedAd (also under its SDK spellings b = show, c.b = callback): show() reports shown, reward, dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.internal.ads.b5_2;
import com.google.android.gms.internal.ads.cd;

public abstract class RewardedAd {
    public final CallbackHolder c = new CallbackHolder();

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        cd.a(context, adUnitId, request, loadCallback);
    }

    /**
     * Shows nothing and grants the reward at once between shown and dismissed, while the SDK
     * grants it only when the user earns it.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        MobileAds.showFullScreen(() -> {
            FullScreenContentCallback callback = c.b;
            if (callback != null) callback.onAdShowedFullScreenContent();
            rewardListener.onUserEarnedReward(new b5_2());
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    public void b(Activity activity, OnUserEarnedRewardListener rewardListener) {
        show(activity, rewardListener);
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return c.b;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        c.b = callback;
    }

    public static class CallbackHolder {
        public FullScreenContentCallback b;
    }
}
