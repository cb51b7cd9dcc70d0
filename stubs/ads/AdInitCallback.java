// Stand-in for the Google Mobile Ads internal initialisation callback of the start-up manager.
package ads;

public class AdInitCallback {
    public AdInitCallback(AdSettingsManager manager, int kind) {
    }
}
