// Stand-in for a Google Mobile Ads internal signal collector (a merges two bundles into signals); nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class Hr {
    public ry a(Bundle first, Bundle second) {
        throw new UnsupportedOperationException();
    }
}
