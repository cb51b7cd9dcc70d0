// Stand-in for a Google Mobile Ads internal chain function.
package com.google.android.gms.internal.ads;

public class xh {
    public xh(Object trigger, Object callback, Object item, int kind) {
    }
}
