// Stand-in for a measurement SDK service task (the stand-in service runs no task, so it keeps no arguments).
package com.google.android.gms.internal.measurement;

public class X_2 {
    public X_2(g0_2 service, E_2 result, int kind) {
    }
}
