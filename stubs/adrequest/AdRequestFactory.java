// Stand-in for the Google Mobile Ads internal request parcel factory (create = what the loader delegate is handed).
package adrequest;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AdRequestFactory {
    public static Object create(Context context, AdRequest request) {
        return request;
    }
}
