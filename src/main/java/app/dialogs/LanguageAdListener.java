/*
 * AdListener for the language screen's native ad that logs a click event, clears the activity's
 * nativeAd on failure or impression, and on failure hides the ad views. The index picks which of
 * two template layouts in the activity's binding it touches, and its numbering is the reverse of
 * LanguageAdLoadedCallback's, where index 0 fills the standard TemplateView. Every view access
 * re-reads languageActivity.binding and null-checks both the binding and the view, so a missing
 * binding or view skips that step without failing.
 */
package app.dialogs;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.LanguageActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.ads.nativetemplates.TemplateViewCustomized;

import app.core.ShapeAppearanceBuilder;
import app.purchase.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class LanguageAdListener extends AdListener {
    /**
     * Set once in the constructor; onAdClicked and onAdImpression run identical code in both
     * branches, so only onAdFailedToLoad behaves differently per index.
     */
    public final int index;
    public final LanguageActivity activity;

    public LanguageAdListener(LanguageActivity languageActivity, int i) {
        this.index = i;
        this.activity = languageActivity;
    }

    @Override
    public final void onAdClicked() {
        LanguageActivity languageActivity = this.activity;
        switch (this.index) {
            case 0:
                AppUtils.logEvent(languageActivity, "LanguageNative_AdClick");
                break;
            default:
                AppUtils.logEvent(languageActivity, "LanguageNative_AdClick");
                break;
        }
    }

    // Index 0 belongs to the customized template; any other index to the standard template.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        LanguageActivity languageActivity = this.activity;
        switch (this.index) {
            case 0:
                Log.d("Ad-123", "Ad load failed");
                // Clearing nativeAd drops whatever an earlier load stored there, so the activity
                // holds no ad after a failure.
                languageActivity.nativeAd = null;
                ShapeAppearanceBuilder customSkeletonBinding = languageActivity.binding;
                if (customSkeletonBinding != null) {
                    // The cast assumes bottomLeftCornerSize holds the customized layout's
                    // SkeletonRelativeLayout; c() is called on it before the template and
                    // container are hidden.
                    SkeletonRelativeLayout skeleton = (SkeletonRelativeLayout) customSkeletonBinding.bottomLeftCornerSize;
                    if (skeleton != null) {
                        skeleton.c();
                    }
                }
                ShapeAppearanceBuilder customTemplateBinding = languageActivity.binding;
                if (customTemplateBinding != null) {
                    TemplateViewCustomized templateViewCustomized = (TemplateViewCustomized) customTemplateBinding.bottomRightCorner;
                    if (templateViewCustomized != null) {
                        templateViewCustomized.setVisibility(View.GONE);
                    }
                }
                ShapeAppearanceBuilder customContainerBinding = languageActivity.binding;
                if (customContainerBinding != null) {
                    // Both branches hide the same bottomLeftCorner container, the only view the
                    // two branches share.
                    ConstraintLayout constraintLayout = (ConstraintLayout) customContainerBinding.bottomLeftCorner;
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                Log.d("Ad-123", "Ad load failed");
                languageActivity.nativeAd = null;
                ShapeAppearanceBuilder skeletonBinding = languageActivity.binding;
                if (skeletonBinding != null) {
                    // The standard layout uses topLeftEdge for its skeleton and bottomLeftEdge for
                    // its TemplateView, the same fields LanguageAdLoadedCallback's index 0 branch
                    // fills.
                    SkeletonRelativeLayout skeleton = (SkeletonRelativeLayout) skeletonBinding.topLeftEdge;
                    if (skeleton != null) {
                        skeleton.c();
                    }
                }
                ShapeAppearanceBuilder templateBinding = languageActivity.binding;
                if (templateBinding != null) {
                    TemplateView templateView = (TemplateView) templateBinding.bottomLeftEdge;
                    if (templateView != null) {
                        templateView.setVisibility(View.GONE);
                    }
                }
                ShapeAppearanceBuilder containerBinding = languageActivity.binding;
                if (containerBinding != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) containerBinding.bottomLeftCorner;
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        LanguageActivity languageActivity = this.activity;
        switch (this.index) {
            case 0:
                // An impression also clears nativeAd, so after it the activity no longer holds the
                // ad, as after a failure, but unlike a failure the views are left as they are.
                languageActivity.nativeAd = null;
                Log.d("Ad-123", "Ad impression counted");
                break;
            default:
                languageActivity.nativeAd = null;
                Log.d("Ad-123", "Ad impression counted");
                break;
        }
    }
}
