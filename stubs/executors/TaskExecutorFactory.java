// Stand-in for an unidentified library's shared task-executor holder (built with a pool kind).
package executors;

public final class TaskExecutorFactory {
    public final int kind;

    public TaskExecutorFactory(int kind) {
        this.kind = kind;
    }
}
