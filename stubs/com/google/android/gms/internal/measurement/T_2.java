// Stand-in for a measurement SDK service task (the stand-in service runs no task, so it keeps no arguments).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class T_2 {
    public T_2(g0_2 service, String s, String s2, Bundle bundle, int kind) {
    }
}
