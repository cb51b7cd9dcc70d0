// Stand-in for a Google Mobile Ads internal request pool (c started, b its future, i executor, k request).
package com.google.android.gms.internal.ads;

public class In {
    public boolean c;
    public Object b;
    public Object i;
    public Object k;

    public void b() {
    }
}
