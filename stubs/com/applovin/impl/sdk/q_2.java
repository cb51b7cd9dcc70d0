// Stand-in for an AppLovin SDK internal (q_2); nothing in the app's jobs reaches it.
package com.applovin.impl.sdk;

public class q_2 {
    public static void a(q_2 target, Long value) {
    }
}
