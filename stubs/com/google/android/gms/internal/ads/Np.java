// Stand-in for a Google Mobile Ads internal holder (c = what it delivers to).
package com.google.android.gms.internal.ads;

public class Np {
    public Object c;

    public Np(Object... args) {
    }
}
