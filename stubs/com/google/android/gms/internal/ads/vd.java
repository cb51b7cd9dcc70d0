// Stand-in for a Google Mobile Ads internal measurement bridge; nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class vd {
    public Object i(Context context, String method) {
        throw new UnsupportedOperationException();
    }
}
