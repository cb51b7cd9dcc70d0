// Stand-in for a Google Mobile Ads internal parameter merge policy (b keeps the newer value).
package com.google.android.gms.internal.ads;

public class P7 {
    public static final P7 b = new P7();

    public String a(String oldValue, String newValue) {
        return newValue;
    }
}
