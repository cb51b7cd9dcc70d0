// Stand-in for a Google Mobile Ads internal pair of result sinks (e, p).
package com.google.android.gms.internal.ads;

public class Fm {
    public final Sink e = new Sink();
    public final Sink p = new Sink();

    public static class Sink {
        public void b(Object value) {
        }
    }
}
