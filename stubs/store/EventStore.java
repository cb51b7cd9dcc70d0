// Stand-in for datatransport's EventStore (type only).
package store;

public interface EventStore {
}
