// Stand-in for the Google Mobile Ads internal mediation event forwarder (e closed, p opened).
package com.google.android.gms.internal.ads;

public class kt {
    public void e() {
    }

    public void p() {
    }
}
