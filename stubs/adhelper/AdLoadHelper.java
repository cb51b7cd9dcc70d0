// Stand-in for the Google Mobile Ads internal load helpers of the inlined SDK blocks (build a request with a test device; load on an executor).
package adhelper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.Set;
import java.util.concurrent.Executor;

public class AdLoadHelper {
    public static AdRequest buildRequest(Set<String> testDevices, String deviceId, AdRequest.Builder builder) {
        testDevices.add(deviceId);
        return builder.build();
    }

    public static AdRequest addTestDevice(Set<String> testDevices, String deviceId, AdRequest.Builder builder) {
        return buildRequest(testDevices, deviceId, builder);
    }

    public static AdRequest buildWithTestDevice(Set<String> testDevices, String deviceId, AdRequest.Builder builder) {
        return buildRequest(testDevices, deviceId, builder);
    }

    public static AdRequest addTestDeviceAndBuild(Set<String> testDevices, String deviceId, AdRequest.Builder builder) {
        return buildRequest(testDevices, deviceId, builder);
    }

    public static void loadInBackground(AdLoader loader, AdRequest request, Executor executor) {
        executor.execute(() -> loader.loadAd(request));
    }

    public static void loadOnExecutor(AdLoader loader, AdRequest request, Executor executor) {
        loadInBackground(loader, request, executor);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
