// Stand-in for a Google Mobile Ads internal signal loader (j result sink, i builder, g, h); nothing in the app's jobs reaches it.
package com.google.android.gms.internal.ads;

import java.util.List;

public class Cg {
    public final Sink j = new Sink();
    public final Builder i = new Builder();
    public Object g;
    public Object h;

    public List<?> b() {
        return null;
    }

    public static class Sink {
        public void a(Object value) {
        }
    }

    public static class Builder {
        public Object b(Object first, Object second, boolean flag, String id, String value, List<?> list) {
            return null;
        }
    }
}
