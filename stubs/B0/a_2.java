// Stand-in for the Google Mobile Ads internal load helpers under their SDK names (c build with test device, n load on executor).
package B0;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.Set;
import java.util.concurrent.Executor;

import adhelper.AdLoadHelper;

public class a_2 {
    public static AdRequest c(Set<String> testDevices, String deviceId, AdRequest.Builder builder) {
        return AdLoadHelper.buildRequest(testDevices, deviceId, builder);
    }

    public static void n(AdLoader loader, AdRequest request, Executor executor) {
        AdLoadHelper.loadInBackground(loader, request, executor);
    }
}
