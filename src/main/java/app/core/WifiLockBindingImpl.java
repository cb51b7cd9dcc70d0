/*
 * Binds the network name from a WifiInfoDetail model into one text view of the detail screen. A
 * static table maps layout ids to view-array slots 2 to 47, and the constructor forwards the
 * resolved views to WifiLockBindingBase unchanged. executeBindings takes and clears the dirty bits
 * under the object's lock and writes the name only when bit 0x1 or 0x2 was set. hasPendingBindings
 * reports whether any bit remains.
 */
package app.core;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wifidetail.WifiInfoDetail;

import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;

public final class WifiLockBindingImpl extends WifiLockBindingBase {
    /**
     * Holds 46 entries for slots 2 through 47, with slots 0 and 1 absent; an array indexed by
     * these slots needs at least 48 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at zero, and within this class only executeBindings writes it, and only to clear it;
     * bit 0x1 or 0x2 has to be raised from outside before anything is written.
     */
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.constraintLayout7, 2);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.backpressBtn, 3);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.onlinelayout, 4);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.imageView39, 5);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.constraintLayout50, 6);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.imageView10, 7);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.progressTxt, 8);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.textView68, 9);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.materialCardView4, 10);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.linearLayout18, 11);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.signals, 12);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.signallock, 13);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.signalstrength, 14);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.linearLayout19, 15);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.speed, 16);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.speedlock, 17);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.linkspeedTxt, 18);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.linearLayout22, 19);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.ipAddress, 20);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.ipaddresslock, 21);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.ipaddressTxt, 22);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.linearLayout23, 23);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.macAddress, 24);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.maclock, 25);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.macaddressTxt, 26);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.linearLayout24, 27);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.frequency, 28);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.frequencylock, 29);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.frequencytxt, 30);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.tick_attacks, 31);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.nativeContainer, 32);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.skeletonLayout, 33);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.img001, 34);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.text001, 35);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.cta, 36);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.nativelayout, 37);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.down_my_template, 38);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.testagainBtn, 39);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.adLayout, 40);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.textView35, 41);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.textView37, 42);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.testagainTxt, 43);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.internetnotconnectedlayout, 44);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.imageView47, 45);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.textView58, 46);
        WifiLockBindingImpl.sViewsWithIds.put(R.id.connectwifiBtnBtn, 47);
    }

    /**
     * Arguments pass straight through in the same order; this class adds no tags and requests no
     * rebind.
     */
    public WifiLockBindingImpl(final View view, final ConstraintLayout constraintLayout, final ImageView imageView, final TemplateView templateView, final ImageView imageView2, final TextView textView, final TextView textView2, final ImageView imageView3, final TextView textView3, final TextView textView4, final ImageView imageView4, final ConstraintLayout constraintLayout2, final TextView textView5, final ImageView imageView5, final TextView textView6, final SkeletonRelativeLayout skeletonRelativeLayout, final ImageView imageView6, final MaterialCardView materialCardView, final TextView textView7, final TextView textView8) {
        super(view, constraintLayout, imageView, templateView, imageView2, textView, textView2, imageView3, textView3, textView4, imageView4, constraintLayout2, textView5, imageView5, textView6, skeletonRelativeLayout, imageView6, materialCardView, textView7, textView8);
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        // Copying and clearing in one locked step keeps any bit raised after the copy for the next
        // pass instead of dropping it.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WifiInfoDetail wifiInfoDetail = this.model;
        // For example, flags 0x2 give 0x2 & 0x3 = 2, so the name is written; flags 0x4 alone give
        // 0 and the view is left untouched.
        final long n = mDirtyFlags & 0x3L;
        String wifiName = null;
        // With a null model the name stays null, and null is still passed for extraText.
        if (n != 0L && wifiInfoDetail != null) {
            wifiName = wifiInfoDetail.wifiName;
        }
        if (n != 0x0L) {
            // extraText is the only view this binding writes.
            com.bumptech.glide.d_2.h(this.extraText, wifiName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings uses, so it never sees a
            // half-finished copy-and-clear.
            return this.mDirtyFlags != 0L;
        }
    }
}
