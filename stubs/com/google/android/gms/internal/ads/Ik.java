// Stand-in for a Google Mobile Ads internal web view message target (b.b posts a message).
package com.google.android.gms.internal.ads;

import java.util.Map;

public class Ik {
    public final Sink b = new Sink();

    public static class Sink {
        public void b(Map<String, String> message) {
        }
    }
}
