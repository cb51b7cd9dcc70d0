// Stand-in for the Google Mobile Ads internal flag table (flags read by the inlined SDK blocks; all off).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class O7 {
    public static final L7 ma = new L7(false);
    public static final L7 la = new L7(false);

    public static void a(Context context) {
    }
}
