// Stand-in for an AppLovin SDK internal (AppLovinFullscreenActivity); nothing in the app's jobs reaches it.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(AppLovinFullscreenActivity activity) {
    }
}
