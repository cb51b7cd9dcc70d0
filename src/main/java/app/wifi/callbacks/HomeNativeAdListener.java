/*
 * Does two jobs for HomeFragment: it reports Dexter permission-request errors with a short toast,
 * and it puts a loaded native ad on screen. On load it sets the static adReady flag and stores the
 * ad on the fragment. It then shows the ad area, stops and hides the skeleton, binds the ad into
 * the template view with default styles, and reveals the container and template. Each view step
 * re-reads the static HomeFragment.binding and skips itself when that binding or its view is null.
 */
package app.wifi.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.app.wifispotsmater.wifimaps.masterwifi.ui.fragments.HomeFragment;
import com.google.android.gms.internal.ads.Nb;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class HomeNativeAdListener implements PermissionRequestErrorListener, i3.b_2 {
    public final HomeFragment fragment;

    public HomeNativeAdListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The error detail is ignored. requireContext throws if the fragment is no longer attached
     * when the error arrives.
     */
    @Override
    public void onError(final DexterError dexterError) {
        // Use the fragment's context
        Toast.makeText(fragment.requireContext(), "Some error occurred. Please try again!", Toast.LENGTH_SHORT).show();
    }

    // Called once the native ad has loaded
    @Override
    public void c(Nb nativeAd) {
        // These are set before any view work, so the flag and the stored ad change even when
        // binding is null.
        HomeFragment.adReady = true;
        fragment.nativeAd = nativeAd;

        if (!(HomeFragment.binding == null)) {

            if (!(HomeFragment.binding.adLayout == null)) {
                HomeFragment.binding.adLayout.setVisibility(View.VISIBLE);
            }
        }
        if (!(HomeFragment.binding == null)) {
            if (!(HomeFragment.binding.skeleton == null)) {
                HomeFragment.binding.skeleton.c();
            }
        }
        if (!(HomeFragment.binding == null)) {
            View skeletonView = HomeFragment.binding.skeleton;
            if (skeletonView != null) {
                skeletonView.setVisibility(View.GONE);
            }
        }


        com.google.android.ads.nativetemplates.NativeTemplateStyle styles = new com.google.android.ads.nativetemplates.NativeTemplateStyle();
        if (!(HomeFragment.binding == null)) {
            if (!(HomeFragment.binding.nativeAdView == null)) {
                HomeFragment.binding.nativeAdView.setStyles(styles);
            }
        }

        if (!(HomeFragment.binding == null)) {
            if (!(HomeFragment.binding.nativeAdView == null)) {
                HomeFragment.binding.nativeAdView.setNativeAd(nativeAd);
            }
        }

        if (!(HomeFragment.binding == null)) {
            if (!(HomeFragment.binding.adContainer == null)) {
                HomeFragment.binding.adContainer.setVisibility(View.VISIBLE);
            }
        }
        if (!(HomeFragment.binding == null)) {
            if (!(HomeFragment.binding.nativeAdView == null)) {
                HomeFragment.binding.nativeAdView.setVisibility(View.VISIBLE);
            }
        }

        Log.d("Ad-123", "Ad loaded and ready to show111");
    }
}
