// Stand-in for a Google Mobile Ads internal request context.
package com.google.android.gms.internal.ads;

public class Ac {
}
