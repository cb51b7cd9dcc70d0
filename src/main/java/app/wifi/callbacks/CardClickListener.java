package app.wifi.callbacks;

import android.view.View;
import android.widget.TextView;

import core.WifiPasswordsBinding;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.WifiPasswordsFragment;
import com.google.android.material.card.MaterialCardView;

/**
 * Passes a card and its label to applyCardColors. Variant 0 passes the first pair, 1 the second,
 * and any other value the third.
 */
public final class CardClickListener implements View.OnClickListener {
    // selects which card this instance highlights
    public final int variant;
    public final WifiPasswordsFragment fragment;

    public CardClickListener(WifiPasswordsFragment wifiPasswordsFragment, int i) {
        this.variant = i;
        this.fragment = wifiPasswordsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                WifiPasswordsFragment wifiPasswordsFragment = this.fragment;
                // With a null binding both arguments are null, so applyCardColors must accept
                // nulls.
                WifiPasswordsBinding binding = wifiPasswordsFragment.binding;
                wifiPasswordsFragment.applyCardColors(binding == null ? null : (MaterialCardView) binding.firstCard, binding == null ? null : (TextView) binding.firstCardText);
                return;
            case 1:
                WifiPasswordsFragment wifiPasswordsFragment2 = this.fragment;
                WifiPasswordsBinding binding2 = wifiPasswordsFragment2.binding;
                wifiPasswordsFragment2.applyCardColors(binding2 == null ? null : (MaterialCardView) binding2.secondCard, binding2 == null ? null : (TextView) binding2.secondCardText);
                return;
            default:
                WifiPasswordsFragment wifiPasswordsFragment3 = this.fragment;
                WifiPasswordsBinding binding3 = wifiPasswordsFragment3.binding;
                wifiPasswordsFragment3.applyCardColors(binding3 == null ? null : (MaterialCardView) binding3.thirdCard, binding3 == null ? null : (TextView) binding3.thirdCardText);
                return;
        }
    }
}
