// Stand-in for the Google Mobile Ads internal mediation adapter factory handed to the SDK at start-up.
package com.google.android.gms.internal.ads;

public class Pa {
}
