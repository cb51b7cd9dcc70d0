// Stand-in for a Google Mobile Ads internal loader holder (f = its request pool).
package com.google.android.gms.internal.ads;

public class sd {
    public Object f;

    public sd(Object... args) {
    }
}
