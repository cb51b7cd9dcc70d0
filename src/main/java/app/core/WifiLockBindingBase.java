/*
 * Holds the views of a WiFi detail screen and the WifiInfoDetail model that fills them; the
 * constructor sets every field except model once. The class does no binding itself:
 * WifiLockBindingImpl reads model and writes its network name into extraText. The nineteen view
 * fields are public and final, so any caller can read them but none can replace a view after
 * construction.
 */
package app.core;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;

import app.wifidetail.WifiInfoDetail;

public abstract class WifiLockBindingBase extends binding.BindingBase {
    public static final int NO_FLAGS;
    public final ConstraintLayout contentLayout;
    public final TextView detailText;
    public final TemplateView previewView;
    public final ImageView primaryIcon;
    public final ConstraintLayout rootLayout;
    /**
     * This field is neither final nor guarded. The subclass reads it at the start of
     * executeBindings, so a value assigned here shows only on the next binding pass that finds a
     * dirty bit.
     */
    public WifiInfoDetail model;
    public final TextView footerText;
    public final TextView extraText;
    public final MaterialCardView cardView;
    public final TextView actionText;
    public final ImageView wifiIcon;
    public final ImageView actionIcon;
    public final SkeletonRelativeLayout skeletonLayout;
    public final TextView summaryText;
    public final ImageView badgeIcon;
    public final ImageView thirdIcon;
    public final ImageView secondIcon;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The view goes to BindingBase first, and the nineteen other arguments are stored in order
     * without any null check.
     */
    public WifiLockBindingBase(final View view, final ConstraintLayout rootLayout, final ImageView wifiIcon, final TemplateView previewView, final ImageView primaryIcon, final TextView titleText, final TextView subtitleText, final ImageView secondIcon, final TextView detailText, final TextView summaryText, final ImageView thirdIcon, final ConstraintLayout contentLayout, final TextView valueText, final ImageView actionIcon, final TextView actionText, final SkeletonRelativeLayout skeletonLayout, final ImageView badgeIcon, final MaterialCardView cardView, final TextView footerText, final TextView extraText) {
        super(view);
        this.rootLayout = rootLayout;
        this.wifiIcon = wifiIcon;
        this.previewView = previewView;
        this.primaryIcon = primaryIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondIcon = secondIcon;
        this.detailText = detailText;
        this.summaryText = summaryText;
        this.thirdIcon = thirdIcon;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.skeletonLayout = skeletonLayout;
        this.badgeIcon = badgeIcon;
        this.cardView = cardView;
        this.footerText = footerText;
        this.extraText = extraText;
    }
}
