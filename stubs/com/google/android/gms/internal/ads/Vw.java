// Stand-in for a Google Mobile Ads internal timestamp adjuster; nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

public class Vw {
    public long b(long timestamp) {
        throw new UnsupportedOperationException();
    }
}
