// Stand-in for a Google Mobile Ads internal seek result.
package com.google.android.gms.internal.ads;

public class P_2 {
    public static final P_2 d = new P_2(-3, -9223372036854775807L, -1L);

    public P_2(int type, long timeUs, long position) {
    }
}
