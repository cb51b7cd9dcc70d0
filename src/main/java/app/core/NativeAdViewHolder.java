/*
 * Holds the views of a native ad card: a TemplateView for the ad, a skeleton placeholder, and
 * material cards and buttons around it. The two constructors take the same fourteen views in
 * different orders. They differ in the types given for iconView, callToActionButton and
 * secondaryButton, which is why those three fields are typed as plain View.
 */
package app.core;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class NativeAdViewHolder {
    public final ConstraintLayout root;
    public final MaterialCardView headerCard;
    public final MaterialCardView bodyCard;
    public final MaterialCardView footerCard;
    public final TemplateView adView;
    public final ConstraintLayout contentLayout;
    public final View callToActionButton;
    public final MaterialCardView badgeCard;
    public final MaterialCardView imageCard;
    public final MaterialCardView priceCard;
    public final View secondaryButton;
    public final MaterialCardView ratingCard;
    public final SkeletonRelativeLayout skeletonLayout;

    /**
     * Takes iconView as a ConstraintLayout and both buttons as MaterialCardView, so code reading
     * callToActionButton or secondaryButton must not assume a button type when the instance came
     * from here.
     */
    public NativeAdViewHolder(ConstraintLayout root, MaterialCardView headerCard,
                              MaterialCardView bodyCard, MaterialCardView imageCard,
                              TemplateView adView, ConstraintLayout contentLayout,
                              ConstraintLayout iconView, MaterialCardView badgeCard,
                              SkeletonRelativeLayout skeletonLayout, MaterialCardView priceCard,
                              MaterialCardView footerCard, MaterialCardView ratingCard,
                              MaterialCardView callToActionButton, MaterialCardView secondaryButton) {
        this.root = root;
        this.headerCard = headerCard;
        this.bodyCard = bodyCard;
        this.imageCard = imageCard;
        this.adView = adView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.badgeCard = badgeCard;
        this.skeletonLayout = skeletonLayout;
        this.priceCard = priceCard;
        this.footerCard = footerCard;
        this.ratingCard = ratingCard;
        this.callToActionButton = callToActionButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Takes iconView as an ImageView and both buttons as MaterialButton; every other field matches
     * the first constructor, only in a different order.
     */
    public NativeAdViewHolder(ConstraintLayout root, MaterialCardView headerCard,
                              ImageView iconView, TemplateView adView,
                              MaterialButton callToActionButton, MaterialCardView bodyCard,
                              MaterialCardView imageCard, ConstraintLayout contentLayout,
                              MaterialCardView badgeCard, MaterialCardView priceCard,
                              SkeletonRelativeLayout skeletonLayout, MaterialCardView footerCard,
                              MaterialButton secondaryButton, MaterialCardView ratingCard) {
        this.root = root;
        this.headerCard = headerCard;
        this.iconView = iconView;
        this.adView = adView;
        this.callToActionButton = callToActionButton;
        this.bodyCard = bodyCard;
        this.imageCard = imageCard;
        this.contentLayout = contentLayout;
        this.badgeCard = badgeCard;
        this.priceCard = priceCard;
        this.skeletonLayout = skeletonLayout;
        this.footerCard = footerCard;
        this.secondaryButton = secondaryButton;
        this.ratingCard = ratingCard;
    }

    /**
     * Declared after the constructors but, as a final instance field, it is still assigned exactly
     * once by whichever constructor runs; it is typed as View because the two constructors pass
     * different types.
     */
    public final View iconView;

}
