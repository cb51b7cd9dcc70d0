// Stand-in for the Google Mobile Ads internal zip central-directory record (a size, b offset).
package com.google.android.gms.internal.ads;

public class y_2 {
    public long a;
    public long b;

    public y_2(int kind) {
    }
}
