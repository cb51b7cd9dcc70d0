// Stand-in for the Google Mobile Ads Pangle adapter's native ad (adCallback = the mediation callback it reports to).
package nativeads;

public class NativeAdHolder {
    public Callback adCallback;

    public interface Callback {
        void onClicked();

        void onShown();
    }
}
