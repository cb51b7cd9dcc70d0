/*
 * Static helpers that store a Size or SizeF in a Bundle under the given key, passing straight
 * through to the Bundle's own typed setters.
 */
package app.compat;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import kotlin.jvm.JvmStatic;

public abstract class BundleSizeKt {
    @JvmStatic
    public static final void putSizeInBundle(Bundle bundle, String str, Size size) {
        bundle.putSize(str, size);
    }

    @JvmStatic
    public static final void putSizeFInBundle(Bundle bundle, String str, SizeF sizeF) {
        bundle.putSizeF(str, sizeF);
    }
}
