// Stand-in for Play Billing's ConsumeParams, in the merged-class form decompiled callers build (ConsumeParams(6) then purchaseToken).
package com.android.billingclient.api;

public final class ConsumeParams {
    public String purchaseToken;

    public ConsumeParams(int kind) {
    }
}
