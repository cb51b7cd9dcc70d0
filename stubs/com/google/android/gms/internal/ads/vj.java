// Stand-in for a Google Mobile Ads internal request set entry.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class vj {
    public vj(Rh owner, Executor executor) {
    }
}
