// Stand-in for datatransport's Clock (type only).
package clock;

public interface Clock {
}
