// Stand-in for a Google Mobile Ads internal executor holder (a).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class yh {
    public Executor a;
}
