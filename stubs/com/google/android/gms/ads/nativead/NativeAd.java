// Stand-in for Google Mobile Ads' NativeAd (a loaded native ad; the stand-in's ads are blank).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public void destroy() {
    }
}
