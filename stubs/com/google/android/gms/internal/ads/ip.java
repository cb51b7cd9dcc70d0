// Stand-in for a Google Mobile Ads internal load queue (a next, b failed, c done).
package com.google.android.gms.internal.ads;

public class ip {
    public Object a() {
        return null;
    }

    public void b(Ts request) {
    }

    public void c(sp response, Ts request) {
    }
}
