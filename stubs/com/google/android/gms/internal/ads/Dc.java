// Stand-in for a Google Mobile Ads internal advertising info.
package com.google.android.gms.internal.ads;

public class Dc {
}
