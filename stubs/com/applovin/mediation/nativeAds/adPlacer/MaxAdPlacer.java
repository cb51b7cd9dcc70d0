// Stand-in for an AppLovin SDK internal (MaxAdPlacer); nothing in the app's jobs reaches it.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {
    }
}
