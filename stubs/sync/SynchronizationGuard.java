// Stand-in for datatransport's SynchronizationGuard (type only).
package sync;

public interface SynchronizationGuard {
}
