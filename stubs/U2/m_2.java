// Stand-in for the Google Mobile Ads reward listener under its SDK method name a.
package U2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.b5_2;

public interface m_2 extends OnUserEarnedRewardListener {
    void a(b5_2 reward);

    @Override
    default void onUserEarnedReward(RewardItem reward) {
        a((b5_2) reward);
    }
}
