// Stand-in for the Google Mobile Ads internal executors (a, e background; f direct).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import adutil.AdExecutor;

public class Vd {
    public static final Executor a = AdExecutor.background;
    public static final Executor e = AdExecutor.background;
    public static final Executor f = Runnable::run;
}
