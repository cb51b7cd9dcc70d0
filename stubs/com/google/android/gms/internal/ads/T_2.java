// Stand-in for a Google Mobile Ads internal extractor input (f position, d length, e reads bytes).
package com.google.android.gms.internal.ads;

public class T_2 {
    public long f;
    public long d;

    public void e(byte[] target, int offset, int length, boolean allowEndOfInput) {
    }
}
