// Stand-in for an R8-renamed library scan record that only unreached lambda kinds read.
package network;

public final class ScanRecord {
    public Signal signal;
    public Info info;

    public static final class Signal {
        public int frequency;
    }

    public static final class Info {
        public String ssid;
        public String bssid;
    }
}
