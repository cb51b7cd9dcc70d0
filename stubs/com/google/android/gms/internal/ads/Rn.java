// Stand-in for a Google Mobile Ads internal combined response.
package com.google.android.gms.internal.ads;

public class Rn {
    public Rn(Vn response, Object body, Object info) {
    }
}
