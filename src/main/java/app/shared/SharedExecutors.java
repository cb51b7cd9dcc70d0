/*
 * Process-wide executor factories, each created once at class load with the same argument, 18.
 */
package app.shared;

import pools.ThreadPoolFactory;

public abstract class SharedExecutors {
    public static final ThreadPoolFactory threadPool = new ThreadPoolFactory(18);
    public static final executors.TaskExecutorFactory taskExecutor = new executors.TaskExecutorFactory(18);
}
