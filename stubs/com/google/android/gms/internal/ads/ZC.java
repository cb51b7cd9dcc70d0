// Stand-in for a Google Mobile Ads internal component provider.
package com.google.android.gms.internal.ads;

public interface ZC {
    jD zza();
}
