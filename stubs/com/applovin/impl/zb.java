// Stand-in for an AppLovin SDK internal (zb); nothing in the app's jobs reaches it.
package com.applovin.impl;

public class zb {
    public interface a_2 {
        void a(hb response, yb params);
    }
}
