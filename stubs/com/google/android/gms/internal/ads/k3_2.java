// Stand-in for a Google Mobile Ads internal clock reference reader; nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

public class k3_2 {
    public static long a(wv buffer) {
        throw new UnsupportedOperationException();
    }
}
