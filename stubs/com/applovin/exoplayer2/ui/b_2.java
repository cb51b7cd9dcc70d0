// Stand-in for an AppLovin SDK internal (b_2); nothing in the app's jobs reaches it.
package com.applovin.exoplayer2.ui;

public class b_2 {
    public static void b(b_2 target) {
    }
}
