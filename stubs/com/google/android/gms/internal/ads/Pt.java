// Stand-in for a Google Mobile Ads internal measurement state (B sets it, zzn reads it).
package com.google.android.gms.internal.ads;

public class Pt {
    public void B(boolean value) {
    }

    public Object zzn() {
        return null;
    }
}
