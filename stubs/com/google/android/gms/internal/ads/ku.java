// Stand-in for a Google Mobile Ads internal signal observer.
package com.google.android.gms.internal.ads;

public class ku {
}
