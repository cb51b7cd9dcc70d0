// Stand-in for a Google Mobile Ads internal future callback (zza failure, zzb success).
package com.google.android.gms.internal.ads;

public interface wy {
    void zza(Throwable error);

    void zzb(Object result);
}
