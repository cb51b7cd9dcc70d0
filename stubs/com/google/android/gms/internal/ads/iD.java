// Stand-in for a Google Mobile Ads internal component kind.
package com.google.android.gms.internal.ads;

public class iD {
    public static final Object b = new Object();
}
