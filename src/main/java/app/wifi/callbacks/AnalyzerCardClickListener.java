/*
 * Hands one card and label pair from the analyzer screen's shared binding to the fragment's
 * updateCardColors when a card is clicked. The int given at construction picks the pair: 0 and 1
 * each map to a fixed pair, and any other value maps to a third. The binding is read from a static
 * field at click time, not captured when the listener is built, so a listener made early still
 * sees the current binding.
 */
package app.wifi.callbacks;

import android.view.View;
import android.widget.TextView;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.AnalyzerFragment;
import com.google.android.gms.internal.ads.AnalyzerBinding;
import com.google.android.material.card.MaterialCardView;

public final class AnalyzerCardClickListener implements View.OnClickListener {
    // selects which card this instance highlights
    public final int variant;
    public final AnalyzerFragment fragment;

    public AnalyzerCardClickListener(AnalyzerFragment analyzerFragment, int i) {
        this.variant = i;
        this.fragment = analyzerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                AnalyzerBinding analyzerBinding = AnalyzerFragment.binding;
                // A null binding turns both views into null, and updateCardColors is still called,
                // so that method must accept nulls.
                MaterialCardView materialCardView = analyzerBinding == null ? null : analyzerBinding.d;
                TextView textView = analyzerBinding == null ? null : analyzerBinding.b;
                this.fragment.updateCardColors(materialCardView, textView);
                return;
            case 1:
                AnalyzerBinding analyzerBinding2 = AnalyzerFragment.binding;
                MaterialCardView materialCardView2 = analyzerBinding2 == null ? null : analyzerBinding2.m;
                TextView textView2 = analyzerBinding2 == null ? null : analyzerBinding2.k;
                this.fragment.updateCardColors(materialCardView2, textView2);
                return;
            default:
                // Default branch: the third pair of views is read exactly as in the two cases
                // above.
                AnalyzerBinding analyzerBinding3 = AnalyzerFragment.binding;
                MaterialCardView materialCardView3 = analyzerBinding3 == null ? null : analyzerBinding3.o;
                TextView textView3 = analyzerBinding3 == null ? null : analyzerBinding3.j;
                this.fragment.updateCardColors(materialCardView3, textView3);
                return;
        }
    }
}
