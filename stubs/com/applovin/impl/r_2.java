// Stand-in for an AppLovin SDK internal (r_2); nothing in the app's jobs reaches it.
package com.applovin.impl;

import android.app.Activity;

public class r_2 {
    public interface b_2 {
        void a(Activity activity);
    }
}
