// Stand-in for an R8-merged class: Play Billing's ProductDetailsParams builder (kind 15: c_4 details, d offer token).
package com.google.android.gms.internal.ads;

public final class Ht {
    public Object c_4;
    public String d;

    public Ht(int kind, boolean flag) {
    }
}
