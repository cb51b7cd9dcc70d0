// Stand-in for an AppLovin SDK internal (b_2); nothing in the app's jobs reaches it.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void f(b_2 target, d_2 request, AppLovinPostbackListener listener) {
    }
}
