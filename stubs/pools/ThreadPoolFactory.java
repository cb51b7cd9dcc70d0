// Stand-in for an unidentified library's shared thread-pool holder (built with a pool kind).
package pools;

public final class ThreadPoolFactory {
    public final int kind;

    public ThreadPoolFactory(int kind) {
        this.kind = kind;
    }
}
