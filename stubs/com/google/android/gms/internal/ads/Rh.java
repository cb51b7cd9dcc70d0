// Stand-in for a Google Mobile Ads internal request set owner.
package com.google.android.gms.internal.ads;

public class Rh {
}
