// Stand-in for the Google Mobile Ads internal signals future.
package com.google.android.gms.internal.ads;

import concurrent.ListenableFuture;

public interface Gt extends ListenableFuture {
}
