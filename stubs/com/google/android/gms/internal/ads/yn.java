// Stand-in for a Google Mobile Ads internal signal result.
package com.google.android.gms.internal.ads;

public class yn {
}
