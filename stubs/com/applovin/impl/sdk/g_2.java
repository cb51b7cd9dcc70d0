// Stand-in for an AppLovin SDK internal (g_2); nothing in the app's jobs reaches it.
package com.applovin.impl.sdk;

import android.view.View;

public class g_2 {
    public static void j(g_2 target, View view) {
    }
}
