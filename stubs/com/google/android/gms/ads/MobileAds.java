// Stand-in for Google Mobile Ads' MobileAds: answers every load on the main looper; a test may make the next load fail.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class MobileAds {
    private static boolean failNext;

    public static void failNextLoad() {
        failNext = true;
    }

    public static void answerLoad(Runnable loaded, Consumer<LoadAdError> failed) {
        boolean fail = failNext;
        failNext = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) failed.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null));
            else loaded.run();
        });
    }

    public static void showFullScreen(Runnable show) {
        new Handler(Looper.getMainLooper()).post(show);
    }
}
