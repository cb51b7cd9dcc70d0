// Stand-in for a Google Mobile Ads internal user-agent source (b.c reads it); nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class X4_2 {
    public final Reader b = new Reader();

    public static class Reader {
        public Object c(Context context) {
            throw new UnsupportedOperationException();
        }
    }
}
