// Stand-in for the Google Mobile Ads native-ad-loaded listener as it is spelled with the SDK's internal ad type.
package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.Nb;

public interface NativeAdLoadedListener extends NativeAd.OnNativeAdLoadedListener {
    void onNativeAdLoaded(Nb nativeAd);

    @Override
    default void onNativeAdLoaded(NativeAd nativeAd) {
        onNativeAdLoaded((Nb) nativeAd);
    }
}
