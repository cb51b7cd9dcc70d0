// Stand-in for a Google Mobile Ads internal ad request (a url, b timeout, c headers, d body, e content type).
package com.google.android.gms.internal.ads;

import java.util.Map;

public class Un {
    public String a;
    public int b;
    public Map<?, ?> c;
    public byte[] d;
    public String e;
}
