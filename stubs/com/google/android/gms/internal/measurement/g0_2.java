// Stand-in for the measurement SDK's service holder (takes queued tasks and runs none; no stored data).
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class g0_2 {
    public void b(Object task) {
    }

    public List f(String origin, String name) {
        return Collections.emptyList();
    }

    public Map g(String origin, String name, boolean internal) {
        return Collections.emptyMap();
    }

    public int c(String name) {
        return 0;
    }

    public long d() {
        return 0L;
    }
}
