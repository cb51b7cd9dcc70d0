// Stand-in for a Google Mobile Ads internal load response.
package com.google.android.gms.internal.ads;

public class sp {
}
