// Stand-in for the datatransport EventStore type that NetworkSettingsHelper's unreached uploader factory names.
package store;

public interface EventStore {
}
