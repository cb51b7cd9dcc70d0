// Stand-in for the Google Mobile Ads internal service the start-up manager talks to.
package ads;

import com.google.android.gms.internal.ads.Pa;

public class AdService {
    public void setInitCallback(AdInitCallback callback) {
    }

    public void setAdapterFactory(Pa factory) {
    }
}
