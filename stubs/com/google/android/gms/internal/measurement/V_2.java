// Stand-in for a measurement SDK service task (holds its arguments for the service).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class V_2 {
    public final g0_2 service;
    public final String s; public final int kind;

    public V_2(g0_2 service, String s, int kind) {
        this.service = service;
        this.s = s; this.kind = kind;
    }
}
