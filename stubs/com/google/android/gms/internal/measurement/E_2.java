// Stand-in for the measurement SDK's bundle result receiver (no task answers here, so E gives no bundle; Q reads its "r" value).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class E_2 {
    public Bundle E(long timeoutMillis) {
        return null;
    }

    public static Object Q(Class type, Bundle bundle) {
        return bundle == null ? null : type.cast(bundle.get("r"));
    }
}
