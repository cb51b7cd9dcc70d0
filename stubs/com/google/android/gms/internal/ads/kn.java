// Stand-in for a Google Mobile Ads internal signal adapter state (c lock, d started, b its future); nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

import futures.ListenableFuture;

public class kn {
    public final Object c = new Object();
    public boolean d;
    public Wd b;
    public Object g;
    public final Starter h = new Starter();
    public Object j;
    public Object k;

    public ListenableFuture c(Ac context) {
        throw new UnsupportedOperationException();
    }

    public static class Starter {
        public void n() {
        }
    }
}
