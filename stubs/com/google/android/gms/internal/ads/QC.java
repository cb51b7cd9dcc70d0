// Stand-in for a Google Mobile Ads internal component info; nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

public class QC {
    public Object d() {
        throw new UnsupportedOperationException();
    }
}
