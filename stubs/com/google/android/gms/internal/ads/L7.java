// Stand-in for a Google Mobile Ads internal remote flag: a key with the default value the SDK answers.
package com.google.android.gms.internal.ads;

public class L7 {
    public final Object defaultValue;

    public L7(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
