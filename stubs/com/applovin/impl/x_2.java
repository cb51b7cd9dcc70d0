// Stand-in for an AppLovin SDK internal (x_2); nothing in the app's jobs reaches it.
package com.applovin.impl;

import com.applovin.impl.sdk.k_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class x_2 {
    public static void b(x_2 a, k_2 b, z_2 c, a0_2 d, hb e, yb f) {
    }

    public static void c(yb a, z_2 b, a0_2 c, k_2 d, MaxDebuggerAdUnitDetailActivity e) {
    }
}
