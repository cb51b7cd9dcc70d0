// Stand-in for a Google Mobile Ads internal helper: c compares two values; f is its shared empty payload.
package com.google.android.gms.internal.ads;

import java.util.Objects;

public class zx {
    public static final Object f = new byte[0];

    public static boolean c(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
