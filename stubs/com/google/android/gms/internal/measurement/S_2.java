// Stand-in for a measurement SDK service task (the stand-in service runs no task, so it keeps no arguments).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class S_2 {
    public S_2(g0_2 service, Bundle bundle, int kind) {
    }
}
