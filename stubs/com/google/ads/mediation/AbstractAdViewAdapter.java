// Stand-in for Google Mobile Ads' mediation AbstractAdViewAdapter.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
