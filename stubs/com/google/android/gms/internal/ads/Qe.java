// Stand-in for a Google Mobile Ads internal component instance.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Qe extends jD {
    public Qe(Context context, Object delegate, Object p, Object q, Te inputs, b5_2 callback) {
    }
}
