// Stand-in for AppLovin's AppLovinSdkInitializationConfiguration.
package com.applovin.sdk;

public class AppLovinSdkInitializationConfiguration {
}
