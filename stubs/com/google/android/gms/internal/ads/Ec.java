// Stand-in for a Google Mobile Ads internal cached info entry (a time stored, b the info).
package com.google.android.gms.internal.ads;

public class Ec {
    public final long a = System.currentTimeMillis();
    public final Object b;

    public Ec(Dc info) {
        b = info;
    }
}
