/*
 * Receives a loaded native ad for the language screen, stores it in the activity's nativeAd and
 * shows it in one of two template layouts held by the activity's binding. The index picks the
 * layout: 0 uses topLeftEdge and bottomLeftEdge, any other value uses bottomLeftCornerSize and
 * bottomRightCorner, the reverse of LanguageAdListener's numbering. Each branch runs four steps in
 * order: show the shared bottomLeftCorner container, call c() on that layout's skeleton, bind the
 * ad to the template, then make the template visible.
 */
package app.dialogs;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.LanguageActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.ads.nativetemplates.TemplateViewCustomized;
import com.google.android.gms.internal.ads.Nb;

import app.core.ShapeAppearanceBuilder;
import nativeads.NativeAdLoadedListener;

public final class LanguageAdLoadedCallback implements NativeAdLoadedListener {
    /**
     * Fixed at construction, so a callback built for one layout never touches the other layout's
     * skeleton or template.
     */
    public final int index;
    public final LanguageActivity activity;

    public LanguageAdLoadedCallback(LanguageActivity languageActivity, int i) {
        this.index = i;
        this.activity = languageActivity;
    }

    // Index 0 shows the ad in the standard template; any other index uses the customized template.
    @Override
    public final void onNativeAdLoaded(Nb nb) {
        LanguageActivity languageActivity = this.activity;
        switch (this.index) {
            case 0:
                String language = LanguageActivity.selectedLang;
                // Stored before any view work, so the ad is kept in nativeAd even when binding is
                // null and every view step is skipped.
                languageActivity.nativeAd = nb;
                ShapeAppearanceBuilder containerBinding = languageActivity.binding;
                if (containerBinding != null) {
                    // The container is made visible first, before the skeleton and template steps,
                    // in both branches.
                    ConstraintLayout constraintLayout = (ConstraintLayout) containerBinding.bottomLeftCorner;
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(View.VISIBLE);
                    }
                }
                ShapeAppearanceBuilder skeletonBinding = languageActivity.binding;
                if (skeletonBinding != null) {
                    SkeletonRelativeLayout skeleton = (SkeletonRelativeLayout) skeletonBinding.topLeftEdge;
                    if (skeleton != null) {
                        skeleton.c();
                    }
                }
                ShapeAppearanceBuilder templateBinding = languageActivity.binding;
                if (templateBinding != null) {
                    TemplateView templateView = (TemplateView) templateBinding.bottomLeftEdge;
                    if (templateView != null) {
                        // The template is given the ad here and only made visible in the next
                        // block, so by the time it is shown this ad is already set on it.
                        templateView.setNativeAd(nb);
                    }
                }
                // Each block re-reads languageActivity.binding rather than reusing the earlier
                // local and null-checks both it and the view, so any missing piece only skips that
                // block.
                ShapeAppearanceBuilder visibleTemplateBinding = languageActivity.binding;
                if (visibleTemplateBinding != null) {
                    TemplateView templateView = (TemplateView) visibleTemplateBinding.bottomLeftEdge;
                    if (templateView != null) {
                        templateView.setVisibility(View.VISIBLE);
                    }
                }
                Log.d("Ad-123", "Language Ad loaded and ready to show111");
                break;
            default:
                String currentLanguage = LanguageActivity.selectedLang;
                languageActivity.nativeAd = nb;
                ShapeAppearanceBuilder customContainerBinding = languageActivity.binding;
                if (customContainerBinding != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) customContainerBinding.bottomLeftCorner;
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(View.VISIBLE);
                    }
                }
                ShapeAppearanceBuilder customSkeletonBinding = languageActivity.binding;
                if (customSkeletonBinding != null) {
                    // The casts require bottomLeftCornerSize to hold a SkeletonRelativeLayout and
                    // bottomRightCorner a TemplateViewCustomized, the same views
                    // LanguageAdListener's index 0 branch hides.
                    SkeletonRelativeLayout skeleton = (SkeletonRelativeLayout) customSkeletonBinding.bottomLeftCornerSize;
                    if (skeleton != null) {
                        skeleton.c();
                    }
                }
                ShapeAppearanceBuilder customTemplateBinding = languageActivity.binding;
                if (customTemplateBinding != null) {
                    TemplateViewCustomized templateViewCustomized = (TemplateViewCustomized) customTemplateBinding.bottomRightCorner;
                    if (templateViewCustomized != null) {
                        templateViewCustomized.setNativeAd(nb);
                    }
                }
                ShapeAppearanceBuilder customVisibleTemplateBinding = languageActivity.binding;
                if (customVisibleTemplateBinding != null) {
                    TemplateViewCustomized templateViewCustomized = (TemplateViewCustomized) customVisibleTemplateBinding.bottomRightCorner;
                    if (templateViewCustomized != null) {
                        templateViewCustomized.setVisibility(View.VISIBLE);
                    }
                }
                Log.d("Ad-123", "Language Ad loaded and ready to show111");
                break;
        }
    }
}
