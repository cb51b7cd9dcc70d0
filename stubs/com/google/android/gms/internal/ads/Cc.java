// Stand-in for a Google Mobile Ads internal advertising info reader; nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Cc {
    public Cc(Context context) {
    }

    public Cc(Context context, Object previous) {
    }

    public Dc a() {
        throw new UnsupportedOperationException();
    }
}
