// Stand-in for an AppLovin SDK internal (a_2); nothing in the app's jobs reaches it.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void n(a_2 target, AppLovinAd ad) {
    }

    public static void a(a_2 target, MotionEvent event) {
    }

    public static void t(a_2 target, WebView view) {
    }
}
