// Stand-in for a Google Mobile Ads internal network.
package com.google.android.gms.internal.ads;

public class I3_2 {
}
