// Stand-in for a Google Mobile Ads internal network dispatcher thread (f = quit).
package com.google.android.gms.internal.ads;

import java.util.concurrent.PriorityBlockingQueue;

public class J3_2 extends Thread {
    public volatile boolean f;

    public J3_2(PriorityBlockingQueue<?> queue, I3_2 network, Object cache, Np delivery) {
    }
}
