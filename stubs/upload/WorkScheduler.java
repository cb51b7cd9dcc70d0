// Stand-in for datatransport's WorkScheduler (type only).
package upload;

public interface WorkScheduler {
}
