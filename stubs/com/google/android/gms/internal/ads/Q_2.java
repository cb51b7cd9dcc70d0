// Stand-in for a Google Mobile Ads internal stream seeker (a seeks to a time, zzb resets).
package com.google.android.gms.internal.ads;

public interface Q_2 {
    P_2 a(T_2 input, long targetTimestamp);

    void zzb();
}
