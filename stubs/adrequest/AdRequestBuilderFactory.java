// Stand-in for Google Mobile Ads' AdRequest.Builder as built by the app (kind 21), with its extras.
package adrequest;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

public class AdRequestBuilderFactory extends AdRequest.Builder {
    public AdRequestBuilderFactory(int kind) {
    }

    public AdRequestBuilderFactory addExtras(Bundle extras) {
        return this;
    }
}
