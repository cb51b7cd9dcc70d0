// Stand-in for Pangle's PAGNativeAdInteractionListener.
package com.bytedance.sdk.openadsdk.api.nativeAd;

/**
 * Receives a native ad's click, show and dismiss events.
 */
public interface PAGNativeAdInteractionListener {
    void onAdClicked();

    void onAdShowed();

    void onAdDismissed();
}
