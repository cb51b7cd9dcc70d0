// Stand-in for Google Mobile Ads internal feature switches (p() reads the switch; all off).
package com.google.android.gms.internal.ads;

public class l8 {
    public static final l8 a = new l8();
    public static final l8 b = new l8();
    public static final l8 c = new l8();

    public Object p() {
        return false;
    }
}
