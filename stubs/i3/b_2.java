// Stand-in for the Google Mobile Ads native-ad-loaded listener under its SDK method name c.
package i3;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.Nb;

public interface b_2 extends NativeAd.OnNativeAdLoadedListener {
    void c(Nb nativeAd);

    @Override
    default void onNativeAdLoaded(NativeAd nativeAd) {
        c((Nb) nativeAd);
    }
}
