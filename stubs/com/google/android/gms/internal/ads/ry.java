// Stand-in for the Google Mobile Ads internal signal bundle.
package com.google.android.gms.internal.ads;

public class ry {
}
