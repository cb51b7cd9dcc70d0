// Stand-in for WifiUtils' request-config holder named by NetworkSettingsHelper's unreached Wi-Fi facet.
package permission;

public class NetworkRequestConfig {
    public final int flags;

    public NetworkRequestConfig(int flags) {
        this.flags = flags;
    }
}
