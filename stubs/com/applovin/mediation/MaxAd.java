// Stand-in for AppLovin's MaxAd.
package com.applovin.mediation;

public interface MaxAd {
}
