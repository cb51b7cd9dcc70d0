// Stand-in for a Google Mobile Ads internal posted task.
package com.google.android.gms.internal.ads;

public class Ak implements Runnable {
    public Ak(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
