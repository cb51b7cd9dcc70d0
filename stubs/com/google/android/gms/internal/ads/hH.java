// Stand-in for the colour picker library's picker dialog (R8-renamed): holds the listener that gets the chosen colour.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.github.dhaval2404.colorpicker.model.ColorShape;

public final class hH {
    public final Object colorListener;

    public hH(Context context, String title, String positiveButton, String negativeButton, Object colorListener, ColorShape colorShape) {
        this.colorListener = colorListener;
    }
}
