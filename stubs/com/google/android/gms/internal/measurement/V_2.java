// Stand-in for a measurement SDK service task (the stand-in service runs no task, so it keeps no arguments).
package com.google.android.gms.internal.measurement;

public class V_2 {
    public V_2(g0_2 service, String s, int kind) {
    }
}
