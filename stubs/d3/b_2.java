// Stand-in for the Google Mobile Ads internal background executor under its SDK name.
package d3;

import java.util.concurrent.Executor;

import adutil.AdExecutor;

public class b_2 {
    public static final Executor b = AdExecutor.background;
}
