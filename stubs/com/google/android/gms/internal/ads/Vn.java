// Stand-in for a Google Mobile Ads internal ad response (a code, b headers, c body, d latency).
package com.google.android.gms.internal.ads;

public class Vn {
    public int a;
    public Object b;
    public String c;
    public long d;
}
