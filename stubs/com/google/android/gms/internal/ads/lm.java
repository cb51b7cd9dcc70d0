// Stand-in for the Google Mobile Ads internal event-logging context.
package com.google.android.gms.internal.ads;

public class lm {
}
