// Stand-in for a Google Mobile Ads internal web view event listener.
package com.google.android.gms.internal.ads;

public interface sf {
    void b(int kind, String first, String second, boolean flag);
}
