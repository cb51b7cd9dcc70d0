// Stand-in for a Google Mobile Ads internal posted task.
package com.google.android.gms.internal.ads;

public class f_2 implements Runnable {
    public f_2(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
