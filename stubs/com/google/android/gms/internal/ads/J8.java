// Stand-in for the Google Mobile Ads internal native ad options parcel.
package com.google.android.gms.internal.ads;

public class J8 {
    public J8(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAdRequested, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int swipeGestureDirectionExtras) {
    }
}
