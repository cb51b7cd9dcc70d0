// Stand-in for AppLovin's AppLovinPostbackListener.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
