// Stand-in for the Google Mobile Ads internal request builder (its test-device set under each spelling the inlined blocks use).
package adrequest;

import com.google.android.gms.ads.AdRequest;

import java.util.HashSet;

public class AdRequestBuilder extends AdRequest.Builder {
    public final HashSet<String> testDevices = new HashSet<>();
    public final HashSet<String> deviceIds = testDevices;
    public final HashSet<String> testDeviceIds = testDevices;
    public final HashSet<String> d = testDevices;
}
