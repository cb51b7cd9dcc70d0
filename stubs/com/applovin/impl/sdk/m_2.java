// Stand-in for an AppLovin SDK internal (m_2); nothing in the app's jobs reaches it.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public class m_2 {
    public static void a(m_2 target, AppLovinBidTokenCollectionListener listener) {
    }
}
