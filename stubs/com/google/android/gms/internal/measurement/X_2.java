// Stand-in for a measurement SDK service task (holds its arguments for the service).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class X_2 {
    public final g0_2 service;
    public final E_2 result; public final int kind;

    public X_2(g0_2 service, E_2 result, int kind) {
        this.service = service;
        this.result = result; this.kind = kind;
    }
}
