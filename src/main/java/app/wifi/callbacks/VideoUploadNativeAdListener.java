/*
 * Places a loaded native ad into a VideoUploadResultFragment, and sets the fragment's adPending
 * flag from a second callback. On load it destroys any ad the fragment already holds and stores
 * the new one. It then makes binding.h visible, calls c on the SkeletonRelativeLayout in
 * binding.j, applies default styles and the ad to the TemplateView in binding.d, and makes that
 * view visible. Each view step re-reads fragment.binding and skips itself when the binding or the
 * view is null.
 */
package app.wifi.callbacks;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.util.Log;
import android.view.View;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.VideoUploadResultFragment;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.Nb;
import com.google.android.gms.internal.ads.b5_2;

/**
 * Native ad listener for VideoUploadResultFragment. adPending is the fragment field set
 * only in a, not in c.
 */
public final class VideoUploadNativeAdListener implements U2.m_2, i3.b_2 {
    public final VideoUploadResultFragment fragment;

    public VideoUploadNativeAdListener(VideoUploadResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b5_2 ad) {
        fragment.adPending = true;
    }

    // Called once the native ad has loaded
    @Override
    public void c(Nb nativeAd) {
        // The old ad is destroyed before its reference is overwritten, so the fragment holds at
        // most one ad. On a first load the field is null and nothing is destroyed.
        if (fragment.nativeAd != null) fragment.nativeAd.destroy();
        fragment.nativeAd = nativeAd;

        if (!(fragment.binding == null)) {
            View adLayout = fragment.binding.h;
            if (!(adLayout == null)) {
                adLayout.setVisibility(View.VISIBLE);
            }
        }
        if (!(fragment.binding == null)) {
            SkeletonRelativeLayout skeleton = fragment.binding.j;
            if (!(skeleton == null)) {
                skeleton.c();
            }
        }

        // A new default style object is built on each load, and it is applied before setNativeAd
        // binds the ad.
        com.google.android.ads.nativetemplates.NativeTemplateStyle styles = new com.google.android.ads.nativetemplates.NativeTemplateStyle();
        if (!(fragment.binding == null)) {
            TemplateView nativeAdView = fragment.binding.d;
            if (!(nativeAdView == null)) {
                nativeAdView.setStyles(styles);
            }
        }

        if (!(fragment.binding == null)) {
            TemplateView nativeAdView = fragment.binding.d;
            if (!(nativeAdView == null)) {
                nativeAdView.setNativeAd(nativeAd);
            }
        }
        if (!(fragment.binding == null)) {
            View nativeAdView = fragment.binding.d;
            if (!(nativeAdView == null)) {
                nativeAdView.setVisibility(View.VISIBLE);
            }
        }

        Log.d("Ad-123", "Ad loaded and ready to show111");
    }
}
