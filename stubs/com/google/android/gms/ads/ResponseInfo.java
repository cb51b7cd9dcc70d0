// Stand-in for Google Mobile Ads' ResponseInfo (the answer a loaded ad carries).
package com.google.android.gms.ads;

public class ResponseInfo {
}
