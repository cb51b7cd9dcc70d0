// Stand-in for WifiUtils' connection-error callback / the legacy insets controller (one merged obfuscated class).
package factory;

public class AdRequestBuilderFactory {
    public final Object target;
    public final int kind;

    public AdRequestBuilderFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onScanFailed() {}

    public void onWifiUnavailable() {}
}
