// Stand-in for Play Billing's BillingResult (b is the response code field decompiled callers read).
package com.android.billingclient.api;

public final class BillingResult {
    public final int b;

    public BillingResult(int responseCode) {
        b = responseCode;
    }

    public int getResponseCode() {
        return b;
    }
}
