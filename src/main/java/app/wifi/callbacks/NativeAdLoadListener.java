/*
 * Receives ad-loaded events for the signal strength result screen. A loaded video ad only sets the
 * fragment's adPending flag. A loaded native ad is stored on the fragment and then shown: the
 * content layout becomes visible, the skeleton layout is called, the template view gets a default
 * style and then the ad, and finally the template view is made visible.
 */
package app.wifi.callbacks;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.util.Log;
import android.view.View;

import app.core.WifiLockBindingBase;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.SignalStrengthResultFragment;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.Nb;
import com.google.android.gms.internal.ads.b5_2;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import nativeads.NativeAdLoadedListener;
import ads.VideoAdLoadListener;

public final class NativeAdLoadListener implements NativeAdLoadedListener, VideoAdLoadListener {
    public final SignalStrengthResultFragment fragment;

    public NativeAdLoadListener(SignalStrengthResultFragment signalStrengthResultFragment) {
        this.fragment = signalStrengthResultFragment;
    }

    @Override // ads.VideoAdLoadListener
    public void onVideoAdLoaded(b5_2 item) {
        // Only marks the fragment; the loaded item itself is not kept here.
        this.fragment.adPending = true;
    }

    @Override // nativeads.NativeAdLoadedListener
    public void onNativeAdLoaded(Nb nb) {
        // Stored before any view work, so the fragment keeps the ad even if its binding is already
        // null.
        this.fragment.nativeAd = nb;
        // The binding is read again before each step, so a null binding skips every view update
        // without failing.
        WifiLockBindingBase wifiLockBindingBase = this.fragment.binding;
        View view = wifiLockBindingBase == null ? null : wifiLockBindingBase.contentLayout;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        WifiLockBindingBase wifiLockBindingBase2 = this.fragment.binding;
        SkeletonRelativeLayout skeletonRelativeLayout = wifiLockBindingBase2 == null ? null : wifiLockBindingBase2.skeletonLayout;
        if (skeletonRelativeLayout != null) {
            skeletonRelativeLayout.c();
        }
        // A NativeTemplateStyle built with no settings; styles are applied before the ad is bound
        // to the template.
        NativeTemplateStyle style = new NativeTemplateStyle();
        WifiLockBindingBase wifiLockBindingBase3 = this.fragment.binding;
        TemplateView templateView = wifiLockBindingBase3 == null ? null : wifiLockBindingBase3.previewView;
        if (templateView != null) {
            templateView.setStyles(style);
        }
        WifiLockBindingBase wifiLockBindingBase4 = this.fragment.binding;
        TemplateView templateView2 = wifiLockBindingBase4 == null ? null : wifiLockBindingBase4.previewView;
        if (templateView2 != null) {
            templateView2.setNativeAd(nb);
        }
        WifiLockBindingBase wifiLockBindingBase5 = this.fragment.binding;
        // The template view is shown only after it already holds the ad.
        View view2 = wifiLockBindingBase5 == null ? null : wifiLockBindingBase5.previewView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        Log.d("Ad-123", "Ad loaded and ready to show111");
    }
}
