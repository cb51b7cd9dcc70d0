// Stand-in for a Google Mobile Ads internal web view message.
package com.google.android.gms.internal.ads;

public class G9 {
}
