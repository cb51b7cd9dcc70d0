// Stand-in for the measurement SDK's service connection holder (owner initialises its client).
package measurement;

public class ServiceHolder {
    public final Owner owner = new Owner();

    public static class Owner {
        public ServiceClient client;

        public void initialize() {
        }
    }
}
