// Stand-in for a Google Mobile Ads internal component registry.
package com.google.android.gms.internal.ads;

public class l4_2 {
    public void a(Object info, Object kind) {
    }
}
