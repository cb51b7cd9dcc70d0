// Stand-in for a Google Mobile Ads internal signal transform.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class Uh {
    public Uh(Object owner, Gt signals, Bundle extras, int kind) {
    }
}
