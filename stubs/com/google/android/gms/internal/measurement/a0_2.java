// Stand-in for a measurement SDK service task (holds its arguments for the service).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class a0_2 {
    public final g0_2 service;
    public final String s, s2; public final Bundle bundle; public final boolean flag;

    public a0_2(g0_2 service, String s, String s2, Bundle bundle, boolean flag) {
        this.service = service;
        this.s = s; this.s2 = s2; this.bundle = bundle; this.flag = flag;
    }
}
