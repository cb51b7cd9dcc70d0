// Stand-in for a Google Mobile Ads internal future helpers (R timeout, K failed, Q transform, I catching); nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

import concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class pw {
    public static ListenableFuture R(Object future, long timeout, TimeUnit unit, Object executor) {
        throw new UnsupportedOperationException();
    }

    public static ListenableFuture K(Throwable error) {
        throw new UnsupportedOperationException();
    }

    public static ListenableFuture Q(ListenableFuture future, Object function, Executor executor) {
        throw new UnsupportedOperationException();
    }

    public static ListenableFuture I(ListenableFuture future, Class<?> type, Object fallback, Executor executor) {
        throw new UnsupportedOperationException();
    }
}
