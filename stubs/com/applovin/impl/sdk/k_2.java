// Stand-in for an AppLovin SDK internal (k_2); nothing in the app's jobs reaches it.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public class k_2 {
    public static void t(k_2 sdk, AppLovinSdkInitializationConfiguration configuration) {
    }
}
