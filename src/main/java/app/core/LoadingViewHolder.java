/*
 * Keeps typed references to the views of a screen with a list, a skeleton placeholder, an ad
 * template and several state layouts. These views come either from the caller or from inflating
 * fragment_select_video. Both constructors fill the same thirteen fields but put different view
 * types in several of them. The two getter groups below therefore cast or expose those fields as
 * whichever type the chosen constructor stored, and they read fields only, without looking views
 * up again.
 */
package app.core;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class LoadingViewHolder {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final View skeletonView;
    public final View cardView;
    public final TextView subtitleView;
    public final View actionLayout;
    public final View progressLayout;
    public final View contentLayout;
    public final View gaugeView;
    public final View listView;
    public final TextView titleView;
    public final View templateView;
    public final LottieAnimationView lottieView;

    /**
     * Puts a speedometer in gaugeView, animations in progressLayout and contentLayout, and plain
     * text views in cardView, templateView and actionLayout. On such an instance,
     * getCheckdummyvideo, getRecyclerView and getSkeletonLayout throw ClassCastException when the
     * stored view is non-null and of another type.
     */
    public LoadingViewHolder(ConstraintLayout root, ImageView icon,
                             TextView titleView, TextView subtitleView,
                             LottieAnimationView lottieView, TextView cardView,
                             LottieAnimationView progressLayout, TextView templateView,
                             LottieAnimationView contentLayout, PointerSpeedometer gaugeView,
                             TextView actionLayout, View listView, View skeletonView) {
        this.root = root;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.lottieView = lottieView;
        this.cardView = cardView;
        this.progressLayout = progressLayout;
        this.templateView = templateView;
        this.contentLayout = contentLayout;
        this.gaugeView = gaugeView;
        this.actionLayout = actionLayout;
        this.listView = listView;
        this.skeletonView = skeletonView;
    }

    /**
     * Matches the view types found in fragment_select_video: gaugeView holds a ConstraintLayout
     * and subtitleView a MaterialButton, so getters such as getSpeedometer return those layout
     * views.
     */
    public LoadingViewHolder(ConstraintLayout root, ImageView icon,
                             MaterialButton subtitleView, MaterialCardView cardView,
                             TemplateView templateView, ConstraintLayout actionLayout,
                             ConstraintLayout progressLayout, ConstraintLayout contentLayout,
                             LottieAnimationView lottieView, TextView titleView,
                             ConstraintLayout gaugeView, RecyclerView listView,
                             SkeletonRelativeLayout skeletonView) {
        this.root = root;
        this.icon = icon;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
        this.templateView = templateView;
        this.actionLayout = actionLayout;
        this.progressLayout = progressLayout;
        this.contentLayout = contentLayout;
        this.lottieView = lottieView;
        this.titleView = titleView;
        this.gaugeView = gaugeView;
        this.listView = listView;
        this.skeletonView = skeletonView;
    }

    /**
     * Inflates with attachToParent false and adds the view to parent itself when asked, so the
     * root stored is always the inflated view and never the parent; parent must be non-null when
     * attachToParent is true. Arguments are positional: the view with id onlinelayout lands in
     * gaugeView and nofilesfound in lottieView, so reordering arguments moves views between fields
     * whenever the types still fit.
     */
    public static LoadingViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_select_video, parent, false);
        if (attachToParent) parent.addView(v);
        return new LoadingViewHolder((ConstraintLayout) v, v.findViewById(R.id.backpressBtn),
                (MaterialButton) v.findViewById(R.id.checkdummyvideo), (MaterialCardView) v.findViewById(R.id.connectwifiBtnBtn),
                (TemplateView) v.findViewById(R.id.down_my_template), (ConstraintLayout) v.findViewById(R.id.internetnotconnectedlayout),
                (ConstraintLayout) v.findViewById(R.id.loadinglayout), (ConstraintLayout) v.findViewById(R.id.nativeContainer),
                v.findViewById(R.id.nofilesfound), v.findViewById(R.id.nofilestxt), (ConstraintLayout) v.findViewById(R.id.onlinelayout),
                (RecyclerView) v.findViewById(R.id.recyclerView), (SkeletonRelativeLayout) v.findViewById(R.id.skeletonLayout));
    }

    /**
     * This group returns fields under the layout's id names; getCheckdummyvideo, getRecyclerView
     * and getSkeletonLayout cast, so they rely on matching stored types.
     */
    public ImageView getBackpressBtn() { return icon; }
    public MaterialButton getCheckdummyvideo() { return (MaterialButton) subtitleView; }
    public View getConnectwifiBtnBtn() { return cardView; }
    public View getLoadinglayout() { return progressLayout; }
    public LottieAnimationView getNofilesfound() { return lottieView; }
    public TextView getNofilestxt() { return titleView; }
    public RecyclerView getRecyclerView() { return (RecyclerView) listView; }
    public SkeletonRelativeLayout getSkeletonLayout() { return (SkeletonRelativeLayout) skeletonView; }

    /**
     * This group repeats fields under other names: getBackButton equals getBackpressBtn,
     * getLoadingView equals getLoadinglayout, and getLoadingAnimation returns the same object as
     * getNofilesfound typed as View.
     */
    public ImageView getBackButton() { return icon; }
    public View getSpeedometer() { return gaugeView; }
    public View getLoadingAnimation() { return lottieView; }
    public View getLoadingView() { return progressLayout; }
    public View getLoadingOverlay() { return contentLayout; }
    public TextView getResultText() { return subtitleView; }
    public View getResultView() { return cardView; }
    public View getSecondaryResultText() { return templateView; }
}
