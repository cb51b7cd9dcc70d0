// Stand-in for the Google Mobile Ads internal executors (the stand-in's loads answer on the main looper, so these run tasks in place).
package adutil;

import java.util.concurrent.Executor;

public class AdExecutor {
    public static final Executor background = Runnable::run;
    public static final Executor secondary = background;
    public static final Executor backgroundExecutor = background;
    public static final Executor executor = background;
}
