// Stand-in for the Google Mobile Ads reward listener as spelled onVideoAdLoaded with the SDK's internal reward type.
package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.b5_2;

public interface VideoAdLoadListener extends OnUserEarnedRewardListener {
    void onVideoAdLoaded(b5_2 reward);

    @Override
    default void onUserEarnedReward(RewardItem reward) {
        onVideoAdLoaded((b5_2) reward);
    }
}
