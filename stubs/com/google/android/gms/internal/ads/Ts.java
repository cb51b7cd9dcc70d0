// Stand-in for a Google Mobile Ads internal ad request record (a signal names, b its request, R timeout, v0 load all).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class Ts {
    public final List<String> a = new ArrayList<>();
    public Object b;
    public int R;
    public boolean v0;
}
