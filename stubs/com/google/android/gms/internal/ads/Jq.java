// Stand-in for a Google Mobile Ads internal click signals.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class Jq {
    public Jq(int kind, String signals, Bundle extras) {
    }
}
