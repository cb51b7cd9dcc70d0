// Stand-in for a Google Mobile Ads internal signal reporter; nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

import concurrent.ListenableFuture;

public class rp {
    public void a(Zs target, Ts request, ListenableFuture signals, ku observer) {
    }
}
