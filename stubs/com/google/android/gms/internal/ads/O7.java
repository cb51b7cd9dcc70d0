// Stand-in for the Google Mobile Ads internal flag table (flags read by the inlined SDK blocks; all off).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class O7 {
    public static final L7 ma = new L7(false);
    public static final L7 la = new L7(false);
    public static final L7 t6 = new L7(false);
    public static final L7 S1 = new L7(false);
    public static final L7 C0 = new L7(false);
    public static final L7 T4 = new L7(0);
    public static final L7 Q4 = new L7(false);
    public static final L7 x4 = new L7(0);
    public static final L7 A7 = new L7(false);
    public static final L7 Ia = new L7(0L);

    public static void a(Context context) {
    }
}
