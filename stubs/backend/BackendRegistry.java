// Stand-in for datatransport's BackendRegistry (type only).
package backend;

public interface BackendRegistry {
}
