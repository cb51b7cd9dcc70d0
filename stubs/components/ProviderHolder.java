// Stand-in for Firebase components' OptionalProvider: one provider, a listener waiting for it.
package components;

public class ProviderHolder {
    public static final Object UNSET = new Object();
    public Object provider = UNSET;
    public Listener pendingListener;

    public interface Listener {
        void onProviderReady(Object provider);
    }
}
