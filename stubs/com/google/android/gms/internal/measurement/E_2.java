// Stand-in for the measurement SDK's bundle result receiver (waits for a result bundle, reads its "r" value).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class E_2 {
    private Bundle result;

    public synchronized Bundle E(long timeoutMillis) {
        return result;
    }

    public static Object Q(Class type, Bundle bundle) {
        return bundle == null ? null : type.cast(bundle.get("r"));
    }
}
