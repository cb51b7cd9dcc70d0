// Stand-in for the Google Mobile Ads internal ad request info (r rendered, s user token, d its source and ad string).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class dt {
    public boolean r;
    public Bundle s;
    public final Source d = new Source();

    public static class Source {
        public Object source;
        public Object adString;
    }
}
