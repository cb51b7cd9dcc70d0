// Stand-in for a Google Mobile Ads internal ad id list (a).
package com.google.android.gms.internal.ads;

import java.util.List;

public class wh {
    public List<?> a;
}
