// Stand-in for an AppLovin SDK internal (MaxNativeAdView); nothing in the app's jobs reaches it.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void c(MaxNativeAdView view) {
    }
}
