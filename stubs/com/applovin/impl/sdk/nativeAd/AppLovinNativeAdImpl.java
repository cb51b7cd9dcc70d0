// Stand-in for an AppLovin SDK internal (AppLovinNativeAdImpl); nothing in the app's jobs reaches it.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
