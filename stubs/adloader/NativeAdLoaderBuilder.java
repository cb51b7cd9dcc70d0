// Stand-in for the Google Mobile Ads AdLoader.Builder as the inlined SDK blocks spell it (delegate/b/adLoader = the loader delegate).
package adloader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoaderBuilder extends AdLoader.Builder {
    public final AdLoader.Delegate b = delegate;
    public final AdLoader.Delegate adLoader = delegate;

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public NativeAdLoaderBuilder setNativeAdListener(NativeAd.OnNativeAdLoadedListener listener) {
        forNativeAd(listener);
        return this;
    }

    public NativeAdLoaderBuilder setNativeListener(NativeAd.OnNativeAdLoadedListener listener) {
        return setNativeAdListener(listener);
    }

    public NativeAdLoaderBuilder setConfigCompleteListener(NativeAd.OnNativeAdLoadedListener listener) {
        return setNativeAdListener(listener);
    }

    public NativeAdLoaderBuilder withAdLoadedListener(NativeAd.OnNativeAdLoadedListener listener) {
        return setNativeAdListener(listener);
    }

    public NativeAdLoaderBuilder setAdListener(AdListener listener) {
        withAdListener(listener);
        return this;
    }

    public NativeAdLoaderBuilder withCallback(AdListener listener) {
        return setAdListener(listener);
    }

    public NativeAdLoaderBuilder setAdLoadCallback(AdListener listener) {
        return setAdListener(listener);
    }

    @Override
    public AdLoaderHandle build() {
        return new AdLoaderHandle(context, delegate);
    }
}
