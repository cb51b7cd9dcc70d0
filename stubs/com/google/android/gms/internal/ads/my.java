// Stand-in for a Google Mobile Ads internal future supplier.
package com.google.android.gms.internal.ads;

import concurrent.ListenableFuture;

public interface my {
    ListenableFuture zza_6();
}
