// Stand-in for a Google Mobile Ads internal future holder (b its future, a adds a listener).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class Wd {
    public Future<?> b;

    public void a(Runnable listener, Executor executor) {
    }
}
