/*
 * Holds the views of the connected-network screen. The constructor fills every view field once,
 * and subclasses and callers read them. The WifiInfoDetail model is the only mutable field, and
 * subclasses implement setModel to decide when the views are refreshed from it. The getters return
 * the same field objects under other names, so what each getter returns depends on which layout
 * view the subclass put into that constructor slot.
 */
package app.core;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;

import app.wifidetail.WifiInfoDetail;

public abstract class WifiConnectedBindingBase extends binding.BindingBase {
    public static final int NO_FLAGS;
    public final TextView nameText;
    public final MaterialCardView cardView;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final TextView valueText;
    public final TemplateView previewView;
    public final TextView statusText;
    public final View rootView;
    /**
     * Writing this field directly marks nothing as changed; WifiConnectedBindingImpl only
     * schedules a refresh through setModel.
     */
    public WifiInfoDetail model;
    public final TextView titleText;
    public final ConstraintLayout thirdLayout;
    public final LottieAnimationView animationView;
    public final ConstraintLayout fourthLayout;
    public final SkeletonRelativeLayout skeletonLayout;
    public final View dividerView;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Each slot keeps exactly the view passed in. In WifiConnectedBindingImpl.inflate, for
     * example, cardView receives the view with id turnwifionBtn and statusText receives the view
     * with id wifiname.
     */
    public WifiConnectedBindingBase(final View view, final View rootView, final TextView titleText, final TemplateView previewView, final ConstraintLayout firstLayout, final ConstraintLayout secondLayout, final ConstraintLayout thirdLayout, final ConstraintLayout fourthLayout, final SkeletonRelativeLayout skeletonLayout, final LottieAnimationView animationView, final TextView nameText, final TextView valueText, final MaterialCardView cardView, final View dividerView, final TextView statusText) {
        super(view);
        this.rootView = rootView;
        this.titleText = titleText;
        this.previewView = previewView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.skeletonLayout = skeletonLayout;
        this.animationView = animationView;
        this.nameText = nameText;
        this.valueText = valueText;
        this.cardView = cardView;
        this.dividerView = dividerView;
        this.statusText = statusText;
    }

    public abstract void setModel(final WifiInfoDetail model);

    public MaterialCardView getSpeedTestCard() { return cardView; }
    public TextView getDeviceModelText() { return titleText; }
    public LottieAnimationView getSpeedTestAnimation() { return animationView; }
    /**
     * Returns statusText, which the inflate factory fills from the wifiname view, not nameText.
     */
    public TextView getWifiNameText() { return statusText; }
    public TemplateView getNativeTemplate() { return previewView; }
    public ConstraintLayout getAdContainer() { return secondLayout; }
    public ConstraintLayout getAdFrame() { return thirdLayout; }
}
