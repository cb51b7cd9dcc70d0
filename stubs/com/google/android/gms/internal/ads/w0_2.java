// Stand-in for an R8-merged class: Play Billing's SubscriptionUpdateParams builder (kind 5).
package com.google.android.gms.internal.ads;

public final class w0_2 {
    public boolean c;

    public w0_2(int kind) {
    }
}
