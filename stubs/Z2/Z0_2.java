// Stand-in for the Google Mobile Ads internal request parcel factory under its SDK name.
package Z2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import adrequest.AdRequestFactory;

public class Z0_2 {
    public static Object a(Context context, AdRequest request) {
        return AdRequestFactory.create(context, request);
    }
}
