// Stand-in for the GMA click-signals provider.
package signals;

public interface ClickSignalsProvider {
    String getClickSignals(String key);
}
