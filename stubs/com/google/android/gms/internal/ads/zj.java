// Stand-in for a Google Mobile Ads internal overlay listener (Q = overlay opened).
package com.google.android.gms.internal.ads;

public class zj {
    public void Q() {
    }
}
