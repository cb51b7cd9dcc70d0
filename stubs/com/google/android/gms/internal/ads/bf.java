// Stand-in for a Google Mobile Ads internal web view host.
package com.google.android.gms.internal.ads;

public class bf {
    public void V(String name, G9 message) {
    }
}
