// Stand-in for the measurement SDK's consent settings (nothing granted without a policy).
package measurement;

public class ConsentSettings {
    public final Object policy;

    ConsentSettings(Object policy) {
        this.policy = policy;
    }

    public static ConsentSettings fromPolicy(Object policy) {
        return new ConsentSettings(policy);
    }

    public boolean isGranted(ConsentType type) {
        return policy != null;
    }
}
