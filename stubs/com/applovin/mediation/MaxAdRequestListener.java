// Stand-in for AppLovin's MaxAdRequestListener.
package com.applovin.mediation;

public interface MaxAdRequestListener {
}
