/*
 * Builds the WiFi information screen binding from an inflated view and writes the model's network
 * name into frequencyText. The public constructor resolves views through a static id-to-slot
 * table. The private constructor then hands them to WifiMainBindingBase, tags the root with this
 * binding and queues an initial refresh. executeBindings copies and clears the dirty bits under
 * the lock and writes only when bit 0x1 or 0x2 is set.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wifidetail.WifiInfoDetail;

import com.airbnb.lottie.LottieAnimationView;
import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.google.android.material.card.MaterialCardView;

public final class WifiMainBindingImpl extends WifiMainBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The -1 initializer runs right after the superclass constructor returns, and the constructor
     * body then replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // This table supplies slots 2 to 34; the largest slot, 34, is why mapViews allocates 35
        // entries.
        sViewsWithIds = new SparseIntArray();
        WifiMainBindingImpl.sViewsWithIds.put(R.id.constraintLayout7, 2);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.backpressBtn, 3);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.onlinelayout, 4);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.imageView39, 5);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.constraintLayout50, 6);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.lottieAnimationView3, 7);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.progressTxt, 8);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.materialCardView4, 9);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.linearLayout18, 10);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.signals, 11);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.signalstrengthani, 12);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.signalstrength, 13);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.linearLayout19, 14);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.speed, 15);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.linkspeedani, 16);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.linkspeedTxt, 17);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.linearLayout22, 18);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.ipAddress, 19);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.ipaddressani, 20);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.ipaddressTxt, 21);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.linearLayout23, 22);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.macAddress, 23);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.macaddressani, 24);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.macaddressTxt, 25);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.linearLayout24, 26);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.frequency, 27);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.frequencyani, 28);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.frequencytxt, 29);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.tick_attacks, 30);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.internetnotconnectedlayout, 31);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.imageView47, 32);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.textView58, 33);
        WifiMainBindingImpl.sViewsWithIds.put(R.id.connectwifiBtnBtn, 34);
    }

    public WifiMainBindingImpl(final View view) {
        // Java allows no statements before this(...), so the array has to be built by a static
        // helper inside the argument list.
        this(view, mapViews(view));
    }

    private WifiMainBindingImpl(final View view, final Object[] views) {
        // views[0] and views[1] are read even though neither index is in sViewsWithIds; views[1]
        // becomes frequencyText, the view that executeBindings writes.
        super(view, (ImageView) views[3], (MaterialCardView) views[34], (LottieAnimationView) views[28], (ConstraintLayout) views[31], (LottieAnimationView) views[20], (LottieAnimationView) views[16], (LottieAnimationView) views[24], (ConstraintLayout) views[4], (TextView) views[8], (LottieAnimationView) views[12], (TextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);

        this.frequencyText.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so the binding can be
        // fetched from the view later.
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x2 alone marks the initial pass: 2 & 0x3 = 2, so the first executeBindings
            // writes frequencyText even when no model was set, passing null in that case.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    // Collects the layout's views into an array indexed as in sViewsWithIds.
    private static Object[] mapViews(final View view) {
        final Object[] views = new Object[35];
        binding.BindingBase.mapBindings(view, views, sViewsWithIds, true);
        return views;
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // As in the other bindings, any bit raised after this locked copy-and-clear survives
            // for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WifiInfoDetail wifiInfoDetail = this.model;
        final long n = mDirtyFlags & 0x3L;
        String wifiName = null;
        // A null model yields a null name, which is still written.
        if (n != 0L && wifiInfoDetail != null) {
            wifiName = wifiInfoDetail.wifiName;
        }
        if (n != 0x0L) {
            com.bumptech.glide.d_2.h(this.frequencyText, wifiName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
