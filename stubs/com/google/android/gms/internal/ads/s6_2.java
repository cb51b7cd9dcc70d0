// Stand-in for a Google Mobile Ads internal task step (q chains a transform, d gives its future); nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

import java.util.List;

public class s6_2 {
    public s6_2(Lt graph, It name, Object input, zy executor, List<?> inputs, ry value) {
    }

    public s6_2 q(Uh transform) {
        return this;
    }

    public Gt d() {
        throw new UnsupportedOperationException();
    }
}
