// Stand-in for a Google Mobile Ads internal signal adapter registry; nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

public class vh {
    public Ao a(Object request, String signalName) {
        return null;
    }
}
