// Stand-in for an AppLovin SDK internal (AppLovinAdServiceImpl); nothing in the app's jobs reaches it.
package com.applovin.impl.sdk;

import com.applovin.impl.n9;

public class AppLovinAdServiceImpl {
    public static void a(AppLovinAdServiceImpl service, n9 request) {
    }
}
