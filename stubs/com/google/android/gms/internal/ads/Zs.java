// Stand-in for a Google Mobile Ads internal signal target.
package com.google.android.gms.internal.ads;

public class Zs {
}
