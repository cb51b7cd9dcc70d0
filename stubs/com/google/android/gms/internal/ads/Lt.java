// Stand-in for the Google Mobile Ads internal task graph (a = a task joining futures); nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

import concurrent.ListenableFuture;

public class Lt {
    public static zy d;

    public s6_2 a(It name, ListenableFuture[] inputs) {
        throw new UnsupportedOperationException();
    }
}
