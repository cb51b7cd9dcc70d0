// Stand-in for the Google Mobile Ads internal task names.
package com.google.android.gms.internal.ads;

public enum It {
    SIGNALS, REQUEST_PARCEL
}
