// Stand-in for WifiUtils' connection timeout handler config (built with a kind).
package permission;

public class NetworkRequestConfig {
    public final int kind;

    public NetworkRequestConfig(int kind) {
        this.kind = kind;
    }
}
