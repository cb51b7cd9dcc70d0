// Stand-in for a Google Mobile Ads internal request function.
package com.google.android.gms.internal.ads;

public interface Et {
    Object zza_5(Object request) throws Exception;
}
