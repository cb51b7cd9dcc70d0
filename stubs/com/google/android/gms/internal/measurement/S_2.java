// Stand-in for a measurement SDK service task (holds its arguments for the service).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class S_2 {
    public final g0_2 service;
    public final Bundle bundle; public final int kind;

    public S_2(g0_2 service, Bundle bundle, int kind) {
        this.service = service;
        this.bundle = bundle; this.kind = kind;
    }
}
