// Stand-in for the Google Mobile Ads internal native ad object (what a native load hands over); blank.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class Nb extends NativeAd {
}
