// Stand-in for a Google Mobile Ads internal remote setting (p reads its default).
package com.google.android.gms.internal.ads;

public class d8 {
    public static final d8 a = new d8(0L);

    private final Object defaultValue;

    public d8(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object p() {
        return defaultValue;
    }
}
