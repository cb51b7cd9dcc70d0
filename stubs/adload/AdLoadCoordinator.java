// Stand-in for a Google Mobile Ads internal load coordinator (queue, load).
package adload;

public class AdLoadCoordinator {
    public Object queue;

    public void load(Object request) {
    }
}
