// Stand-in for the datatransport SynchronizationGuard type that NetworkSettingsHelper's unreached uploader factory names.
package sync;

public interface SynchronizationGuard {
}
