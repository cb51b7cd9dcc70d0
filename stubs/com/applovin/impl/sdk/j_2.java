// Stand-in for an AppLovin SDK internal (j_2); nothing in the app's jobs reaches it.
package com.applovin.impl.sdk;

import android.app.Activity;

public class j_2 {
    public static void d(j_2 target, Activity activity) {
    }

    public static void c(j_2 target, String value) {
    }
}
