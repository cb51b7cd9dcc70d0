// Stand-in for an AppLovin SDK internal (ImageViewUtils); nothing in the app's jobs reaches it.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void b(ImageView view, Bitmap bitmap) {
    }
}
