// Stand-in for a Google Mobile Ads internal executor holder (c = its completed future).
package com.google.android.gms.internal.ads;

import concurrent.ListenableFuture;

public class zy {
    public static ListenableFuture c;
}
