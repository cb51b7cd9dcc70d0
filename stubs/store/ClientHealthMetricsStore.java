// Stand-in for the datatransport ClientHealthMetricsStore type that NetworkSettingsHelper's unreached uploader factory names.
package store;

public interface ClientHealthMetricsStore {
}
