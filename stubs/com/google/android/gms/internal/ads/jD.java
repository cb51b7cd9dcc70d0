// Stand-in for a Google Mobile Ads internal component.
package com.google.android.gms.internal.ads;

public class jD {
}
