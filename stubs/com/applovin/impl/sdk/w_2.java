// Stand-in for an AppLovin SDK internal (w_2); nothing in the app's jobs reaches it.
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;
import java.util.List;

public class w_2 {
    public static void e(w_2 target, GetTopicsRequest request) {
    }

    public static void c(w_2 target, String value) {
    }

    public static void d(w_2 target, List<?> values) {
    }
}
