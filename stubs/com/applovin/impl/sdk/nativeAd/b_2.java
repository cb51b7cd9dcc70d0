// Stand-in for an AppLovin SDK internal (b_2); nothing in the app's jobs reaches it.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static void e(b_2 target, AppLovinNativeAdImpl ad) {
    }
}
