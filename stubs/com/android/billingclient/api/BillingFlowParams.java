// Stand-in for Play Billing's BillingFlowParams and its ProductDetailsParams (built from the R8-merged builder Ht).
package com.android.billingclient.api;

import com.google.android.gms.internal.ads.Ht;

public final class BillingFlowParams {
    public static final class ProductDetailsParams {
        public ProductDetailsParams(Ht builder) {
        }
    }
}
