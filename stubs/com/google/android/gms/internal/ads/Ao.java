// Stand-in for a Google Mobile Ads internal signal adapter; nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

import concurrent.ListenableFuture;

public class Ao {
    public boolean b(Zs target, Ts request) {
        return false;
    }

    public ListenableFuture a(Zs target, Ts request) {
        throw new UnsupportedOperationException();
    }
}
