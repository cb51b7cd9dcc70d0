// Stand-in for an R8-renamed library network key (address, frequency) that only an unreached lambda kind builds.
package network;

public final class NetworkKey {
    public final String address;
    public final int frequency;

    public NetworkKey(String address, int frequency) {
        this.address = address;
        this.frequency = frequency;
    }
}
