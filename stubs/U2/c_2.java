// Stand-in for the Google Mobile Ads AdLoader.Builder under its SDK method names (b native listener, c ad listener, a build).
package U2;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

import adloader.AdLoaderHandle;
import adloader.NativeAdLoaderBuilder;

public class c_2 extends NativeAdLoaderBuilder {
    public c_2(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void b(NativeAd.OnNativeAdLoadedListener listener) {
        forNativeAd(listener);
    }

    public void c(AdListener listener) {
        withAdListener(listener);
    }

    public AdLoaderHandle a() {
        return build();
    }
}
