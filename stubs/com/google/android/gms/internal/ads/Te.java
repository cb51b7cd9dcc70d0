// Stand-in for a Google Mobile Ads internal component inputs (p, q, b context).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Te {
    public Object p;
    public Object q;
    public Context b;
}
