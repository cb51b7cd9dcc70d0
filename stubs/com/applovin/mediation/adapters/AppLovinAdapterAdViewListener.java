// Stand-in for an AppLovin SDK internal (AppLovinAdapterAdViewListener); nothing in the app's jobs reaches it.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
