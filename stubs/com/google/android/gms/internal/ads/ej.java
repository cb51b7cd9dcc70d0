// Stand-in for a Google Mobile Ads internal signal trigger (a = start).
package com.google.android.gms.internal.ads;

public class ej {
    public void a() {
    }
}
