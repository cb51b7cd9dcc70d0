// Stand-in for a Google Mobile Ads internal queued request (j its queue, i its sequence number, d adds a marker).
package com.google.android.gms.internal.ads;

public class N3_2 {
    public Object j;
    public int i;

    public void d(String marker) {
    }
}
