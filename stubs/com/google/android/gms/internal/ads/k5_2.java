// Stand-in for a Google Mobile Ads internal pending component bundle (k its future, j its info).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public class k5_2 {
    public Future<?> k;
    public QC j;
}
