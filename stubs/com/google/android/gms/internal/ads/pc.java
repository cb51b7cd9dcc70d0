// Stand-in for a Google Mobile Ads internal pooled request.
package com.google.android.gms.internal.ads;

public class pc {
}
