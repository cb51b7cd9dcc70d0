/*
 * Boolean callbacks for the Wi-Fi passwords screen. Variant 0 ignores the value and posts
 * WifiPasswordsTask variant 1 to the activity's UI thread. Any other variant treats the value as a
 * connection state: true shows the online layout and hides the not-connected layout, and false
 * does the reverse. View changes are skipped whenever the fragment's binding is null.
 */
package app.wifi.callbacks;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiPasswordsFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.core.RequestQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityToggleListener implements Function1 {
    // selects which of the merged behaviours this instance runs
    public final int variant;
    public final WifiPasswordsFragment fragment;

    public VisibilityToggleListener(WifiPasswordsFragment wifiPasswordsFragment, int i) {
        this.variant = i;
        this.fragment = wifiPasswordsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast runs for every variant, so a non-Boolean argument throws ClassCastException
        // even in variant 0.
        Boolean value = (Boolean) obj;
        switch (this.variant) {
            case 0:
                InterstitialAd interstitialAd = WifiPasswordsFragment.interstitialAd;
                // requireActivity throws if the fragment is not attached; runOnUiThread runs the
                // task right away when already on the UI thread.
                this.fragment.requireActivity().runOnUiThread(new WifiPasswordsTask(this.fragment, 1));
                return Unit.INSTANCE;
            default:
                InterstitialAd interstitialAd2 = WifiPasswordsFragment.interstitialAd;
                // Unboxing a null Boolean here throws NullPointerException, so this variant must
                // always get true or false.
                if (value) {
                    RequestQueue binding = this.fragment.binding;
                    // The two layouts are always set to opposite states, so exactly one of them is
                    // shown whenever the binding exists.
                    View view = binding == null ? null : binding.getOnlinelayout();
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    RequestQueue binding2 = this.fragment.binding;
                    ConstraintLayout constraintLayout = binding2 == null ? null : binding2.getInternetnotconnectedlayout();
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(View.GONE);
                    }
                } else {
                    RequestQueue binding3 = this.fragment.binding;
                    ConstraintLayout constraintLayout2 = binding3 == null ? null : binding3.getOnlinelayout();
                    if (constraintLayout2 != null) {
                        constraintLayout2.setVisibility(View.GONE);
                    }
                    RequestQueue binding4 = this.fragment.binding;
                    ConstraintLayout constraintLayout3 = binding4 == null ? null : binding4.getInternetnotconnectedlayout();
                    if (constraintLayout3 != null) {
                        constraintLayout3.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
