// Stand-in for the Google Mobile Ads internal bidding-token callback (a = token collected).
package com.google.android.gms.internal.ads;

public class yb {
    public void a(String token) {
    }
}
