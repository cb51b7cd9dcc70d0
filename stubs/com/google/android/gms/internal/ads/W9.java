// Stand-in for a Google Mobile Ads internal fallback function.
package com.google.android.gms.internal.ads;

public class W9 {
    public W9(Object target, int kind) {
    }
}
