// Stand-in for a Google Mobile Ads internal component failure.
package com.google.android.gms.internal.ads;

public class DD extends Exception {
}
