// Stand-in for an R8-merged class: Play Billing's BillingFlowParams builder (b product details params, c update params; i() builds).
package com.google.android.gms.internal.ads;

import com.android.billingclient.api.BillingFlowParams;

public final class bo {
    public Object b;
    public Object c;

    public BillingFlowParams i() {
        return new BillingFlowParams();
    }
}
