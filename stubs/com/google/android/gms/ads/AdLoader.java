// Stand-in for Google Mobile Ads' AdLoader, its Builder and the loader delegate the SDK keeps inside them.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.Nb;

public class AdLoader {
    public final Context context;
    public final Delegate delegate;

    public AdLoader(Context context, Delegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public void loadAd(AdRequest request) {
        delegate.loadAd(request);
    }

    public static class Builder {
        public final Context context;
        public final Delegate delegate = new Delegate();

        /**
         * The ad unit ID is ignored in this stub, unlike the SDK.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            delegate.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            delegate.adListener = listener;
            return this;
        }

        /**
         * Options are dropped here; the SDK applies them to loaded native ads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, delegate);
        }
    }

    public static class Delegate {
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public void setNativeAdOptions(Object options) {
        }

        public void l1(Object options) {
            setNativeAdOptions(options);
        }

        public void loadAd(Object request) {
            MobileAds.answerLoad(() -> {
                nativeListener.onNativeAdLoaded(new Nb());
                if (adListener != null) adListener.onAdLoaded();
            }, error -> {
                if (adListener != null) adListener.onAdFailedToLoad(error);
            });
        }

        public void g3(Object request) {
            loadAd(request);
        }
    }
}
