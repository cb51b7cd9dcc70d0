// Stand-in for a Google Mobile Ads internal posted task (d = the completion it reports to).
package com.google.android.gms.internal.ads;

public class xy implements Runnable {
    public Object d;

    public xy(Object... args) {
    }

    @Override
    public void run() {
    }
}
