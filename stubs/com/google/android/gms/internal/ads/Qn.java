// Stand-in for a Google Mobile Ads internal response info (a, b).
package com.google.android.gms.internal.ads;

public class Qn {
    public Object a;
    public Object b;
}
