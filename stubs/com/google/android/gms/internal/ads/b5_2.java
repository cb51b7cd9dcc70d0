// Stand-in for the Google Mobile Ads internal reward item handed to OnUserEarnedRewardListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public class b5_2 implements RewardItem {
    public b5_2(Object... args) {
    }
}
