// Stand-in for datatransport's ClientHealthMetricsStore (type only).
package store;

public interface ClientHealthMetricsStore {
}
