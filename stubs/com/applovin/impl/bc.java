// Stand-in for an AppLovin SDK internal (bc); nothing in the app's jobs reaches it.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class bc {
    public static void Q(boolean flag, MaxAdRequestListener listener, String adUnitId) {
    }

    public static void k(boolean flag, MaxAdRevenueListener listener, MaxAd ad) {
    }
}
