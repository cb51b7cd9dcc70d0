// Stand-in for an AppLovin SDK internal (l_2); nothing in the app's jobs reaches it.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public class l_2 {
    public static void a(l_2 target, AppLovinBidTokenCollectionListener listener) {
    }
}
