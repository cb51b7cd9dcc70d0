package app.wifi.callbacks;

import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.app.wifispotsmater.wifimaps.masterwifi.WifiController;
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDataModel;
import com.app.wifispotsmater.wifimaps.masterwifi.firebase.RemoteDetailSettings;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SignalStrengthResultFragment;
import com.google.android.gms.internal.ads.cd;

import androidx.navigation.fragment.NavHostFragment;
import adrequest.AdRequestBuilderFactory;
import com.google.android.gms.ads.AdRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action for the signal strength result screen. Variant 0 defers entirely to the fragment's
 * showAdThenNavigate. Any other variant either requests a rewarded ad or, once the fragment's
 * adShown flag is set, replaces the current screen with the signal strength screen. The request is
 * only made when the remote config and its rewarded key both exist and the fragment holds no ad
 * yet.
 */
public final class SignalStrengthAdAction implements Function0 {
    // selects which of the merged behaviours this instance runs
    public final int variant;
    public final SignalStrengthResultFragment fragment;

    public SignalStrengthAdAction(SignalStrengthResultFragment signalStrengthResultFragment, int i) {
        this.variant = i;
        this.fragment = signalStrengthResultFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 uses the fragment's own show-then-navigate path; every other value runs the logic
        // below.
        switch (this.variant) {
            case 0:
                this.fragment.showAdThenNavigate();
                return Unit.INSTANCE;
            default:
                if (!this.fragment.adShown) {
                    WifiController.Companion.getClass();
                    RemoteDataModel mConfig = WifiController.getConfig();
                    // With no config or no rewarded key nothing happens at all: no dialog and no
                    // request.
                    if (mConfig != null) {
                        RemoteDetailSettings signalStrengthResultRewarded = mConfig.getSignalStrengthResultRewarded();
                        String key = signalStrengthResultRewarded == null ? null : signalStrengthResultRewarded.getKey();
                        if (key != null) {
                            // The loading dialog is shown even when adHolder is already set, in
                            // which case no new request is made.
                            this.fragment.showLoadingDialog();
                            // A non-null adHolder blocks a second request, so repeated taps reuse
                            // the pending or loaded ad.
                            if (this.fragment.adHolder == null) {
                                AdRequestBuilderFactory builderFactory = new AdRequestBuilderFactory(21);
                                AdRequest request = new AdRequest(builderFactory);
                                // The callback is built with variant 0 and bound to this fragment,
                                // which receives the result.
                                cd.a(this.fragment.requireActivity(), key, request, new RewardedAdCallback2(this.fragment, 0));
                            }
                        }
                    }
                } else {
                    // After the ad, the current entry is popped first, so the signal strength
                    // screen replaces this screen instead of stacking on top of it.
                    NavHostFragment.findNavController(this.fragment).popBackStack();
                    NavHostFragment.findNavController(this.fragment).navigate(R.id.signalStrengthFragment);
                }
                return Unit.INSTANCE;
        }
    }
}
