// Stand-in for a Google Mobile Ads internal signal scheduler.
package com.google.android.gms.internal.ads;

public class mn {
    public static void b(Object source, Wd future, Object key) {
    }
}
