/*
 * Holds one screen's views in plain final fields, with no model and no refresh logic. Two
 * constructors fill the same eighteen fields from different view types. The first takes
 * RippleSwitch toggles, a TemplateView, a MaterialButton and a SkeletonRelativeLayout. The second
 * takes Lottie, card, text and image views. Fields are typed View where the two constructors
 * disagree, and the getters hand the fields back under other names.
 */
package app.core;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jtv7.rippleswitchlib.RippleSwitch;

public final class WifiItemBinding {
    public final ConstraintLayout rootLayout;
    public final View headerView;
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;
    public final ImageView thumbView;
    public final TextView titleView;
    public final View templateView;
    public final View switchView;
    public final ConstraintLayout actionLayout;
    public final View secondSwitch;
    public final TextView valueView;
    public final View buttonView;
    public final View skeletonView;
    public final View dividerView;
    public final View thirdSwitch;
    public final View fourthSwitch;
    public final View extraView;
    public final View footerView;

    /**
     * Parameter order matches the field order, unlike the second constructor.
     */
    public WifiItemBinding(final ConstraintLayout rootLayout, final View headerView, final ImageView iconView, final ConstraintLayout contentLayout, final ImageView thumbView, final TextView titleView, final TemplateView templateView, final RippleSwitch switchView, final ConstraintLayout actionLayout, final RippleSwitch secondSwitch, final TextView valueView, final MaterialButton buttonView, final SkeletonRelativeLayout skeletonView, final View dividerView, final RippleSwitch thirdSwitch, final RippleSwitch fourthSwitch, final View extraView, final View footerView) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.thumbView = thumbView;
        this.titleView = titleView;
        this.templateView = templateView;
        this.switchView = switchView;
        this.actionLayout = actionLayout;
        this.secondSwitch = secondSwitch;
        this.valueView = valueView;
        this.buttonView = buttonView;
        this.skeletonView = skeletonView;
        this.dividerView = dividerView;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.extraView = extraView;
        this.footerView = footerView;
    }

    /**
     * Parameter order differs from the first constructor; dividerView, for example, is the fourth
     * argument here but the fourteenth there, so callers must match each slot by position.
     */
    public WifiItemBinding(final ConstraintLayout rootLayout, final LottieAnimationView headerView, final ImageView iconView, final MaterialCardView dividerView, final ConstraintLayout contentLayout, final ConstraintLayout actionLayout, final TextView titleView, final TextView valueView, final TextView extraView, final TextView footerView, final TextView templateView, final TextView switchView, final ImageView thumbView, final ImageView secondSwitch, final ImageView thirdSwitch, final ImageView fourthSwitch, final ImageView buttonView, final ImageView skeletonView) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.titleView = titleView;
        this.valueView = valueView;
        this.extraView = extraView;
        this.footerView = footerView;
        this.templateView = templateView;
        this.switchView = switchView;
        this.thumbView = thumbView;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.buttonView = buttonView;
        this.skeletonView = skeletonView;
    }
    /**
     * valueView is a TextView in both constructors, so this getter needs no cast.
     */
    public TextView getPasswordText() { return valueView; }
    /**
     * The four switch getters return RippleSwitch views for objects built by the first constructor
     * and ImageView views for those built by the second, so callers must check the type before
     * casting.
     */
    public View getSymbolsSwitch() { return thirdSwitch; }
    public View getNumbersSwitch() { return secondSwitch; }
    public View getLowercaseSwitch() { return switchView; }
    public View getUppercaseSwitch() { return fourthSwitch; }
    public ImageView getPasswordIcon() { return thumbView; }
    /**
     * Only the first constructor stores a TemplateView in templateView; on an object built by the
     * second, the field holds a TextView and this cast throws ClassCastException.
     */
    public TemplateView getNativeContainer() { return (TemplateView) templateView; }
    /**
     * dividerView is a plain View from the first constructor and a MaterialCardView from the
     * second.
     */
    public View getSpacerView() { return dividerView; }
}
