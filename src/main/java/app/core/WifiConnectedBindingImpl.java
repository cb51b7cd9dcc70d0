/*
 * Inflates the fragment_speed_test layout and keeps its MAC and IP address texts in step with a
 * WifiInfoDetail model. inflate builds the binding from an index table that maps layout ids to
 * slots in a view array. setModel stores the new model, sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears those bits under the object's lock and writes the two
 * strings, while hasPendingBindings reports whether any bit is still set.
 */
package app.core;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wifidetail.WifiInfoDetail;

import com.airbnb.lottie.LottieAnimationView;
import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;

public final class WifiConnectedBindingImpl extends WifiConnectedBindingBase {
    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slots run from 3 to 43,
     * so the array in inflate needs 44 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * setModel sets bit 0x1, and executeBindings acts on bits 0x1 and 0x2 and then clears the
     * whole word. The word starts at zero, so nothing is pending until setModel runs.
     */
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.onlinelayout, 3);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.materialCardView2, 4);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.connectedwifidetail, 5);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.imageView9, 6);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.wifiname, 7);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.materialCardView10, 8);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.connectionstatusSym, 9);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.connectionstatusTxt, 10);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.constraintLayout11, 11);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.constraintLayout3, 12);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.imageView10, 13);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.signalstrength, 14);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.textView25, 15);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.imageView23, 16);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.constraintLayout5, 17);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.imageView11, 18);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.text12, 19);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.constraintLayout6, 20);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.imageView12, 21);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.text13, 22);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.nativeContainer, 23);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.skeletonLayout, 24);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.img001, 25);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.text001, 26);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.cta, 27);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.nativelayout, 28);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.down_my_template, 29);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.materialCardView7, 30);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.view, 31);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.constraintLayout19, 32);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.imageView21, 33);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.textView18, 34);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.devicename, 35);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.imageView22, 36);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.textView120, 37);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.phonename, 38);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.startspeedBtn, 39);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.internetnotconnectedlayout, 40);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.imageView47, 41);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.textView58, 42);
        WifiConnectedBindingImpl.sViewsWithIds.put(R.id.turnwifionBtn, 43);
    }

    public WifiConnectedBindingImpl(final View view, final View view2, final TextView textView, final TemplateView templateView, final ConstraintLayout constraintLayout, final ConstraintLayout constraintLayout2, final ConstraintLayout constraintLayout3, final ConstraintLayout constraintLayout4, final SkeletonRelativeLayout skeletonRelativeLayout, final LottieAnimationView lottieAnimationView, final TextView textView2, final TextView textView3, final MaterialCardView materialCardView, final View view3, final TextView textView4) {
        super(view, view2, textView, templateView, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, skeletonRelativeLayout, lottieAnimationView, textView2, textView3, materialCardView, view3, textView4);
    }

    public static WifiConnectedBindingImpl inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Because false is passed here and the view is added by hand, parent may be null only when
        // attachToParent is false.
        final View view = inflater.inflate(R.layout.fragment_speed_test, parent, false);
        if (attachToParent) parent.addView(view);
        final Object[] views = new Object[44];
        binding.BindingBase.mapBindings(view, views, sViewsWithIds, true);
        // The chosen indices fix the roles: slot 19 (text12) becomes nameText and slot 22 (text13)
        // becomes valueText, so those two views are the ones executeBindings writes.
        return new WifiConnectedBindingImpl(view, (View) views[5], (TextView) views[35], (TemplateView) views[29], (ConstraintLayout) views[40], (ConstraintLayout) views[23], (ConstraintLayout) views[28], (ConstraintLayout) views[3], (SkeletonRelativeLayout) views[24], (LottieAnimationView) views[39], (TextView) views[19], (TextView) views[22], (MaterialCardView) views[43], (View) views[31], (TextView) views[7]);
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        // The flags are copied and cleared in one locked step, so a setModel that runs after the
        // copy leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WifiInfoDetail model = this.model;
        // Only bits 0x1 and 0x2 matter: after setModel the word is 0x1, 0x1 & 0x3 = 1, and both
        // texts are rewritten.
        final long n = mDirtyFlags & 0x3L;
        String ipAddress = null;
        String macAddress = null;
        if (n != 0L) {
            // With a null model both strings stay null, and null is still passed on for both text
            // views.
            if (model != null) {
                ipAddress = model.ipAddress;
                macAddress = model.macAddress;
            }
        }
        if (n != 0x0L) {
            // nameText receives the MAC address and valueText receives the IP address.
            com.bumptech.glide.d_2.h(this.nameText, macAddress);
            com.bumptech.glide.d_2.h(this.valueText, ipAddress);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from setModel until the next executeBindings clears the word.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void setModel(final WifiInfoDetail model) {
        // The model is stored before the bit is set under the lock, so an executeBindings that
        // sees the bit also sees the new model.
        super.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        synchronized (this) {
        }
        // The rebind is requested after the bit is set, so the pass it triggers finds work to do.
        this.requestRebind();
    }
}
