// Stand-in for a Google Mobile Ads internal signal source (zzb = its pending signals); nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

public class GF {
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
