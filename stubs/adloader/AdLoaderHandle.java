// Stand-in for the Google Mobile Ads AdLoader as the inlined SDK blocks spell it (a = context; b/service/manager = the loader delegate).
package adloader;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

public class AdLoaderHandle extends AdLoader {
    public final Context a = context;
    public final AdLoader.Delegate b = delegate;
    public final AdLoader.Delegate service = delegate;
    public final AdLoader.Delegate manager = delegate;

    public AdLoaderHandle(Context context, AdLoader.Delegate delegate) {
        super(context, delegate);
    }
}
