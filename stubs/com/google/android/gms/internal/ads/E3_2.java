// Stand-in for a Google Mobile Ads internal cache dispatcher thread (f = quit).
package com.google.android.gms.internal.ads;

import java.util.concurrent.PriorityBlockingQueue;

public class E3_2 extends Thread {
    public volatile boolean f;

    public E3_2(PriorityBlockingQueue<?> cacheQueue, PriorityBlockingQueue<?> networkQueue, Object cache, Np delivery) {
    }
}
