// Stand-in for AppLovin's MaxAdRevenueListener.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
}
