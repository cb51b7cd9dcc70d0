// Stand-in for AndroidX ResourcesCompat.FontCallback under its decompiled name.
package fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceReady(Typeface typeface);
}
