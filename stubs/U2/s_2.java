// Stand-in for the Google Mobile Ads full-screen callback under its SDK method names (b clicked, c dismissed, e failed to show, f impression, h showed).
package U2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class s_2 extends FullScreenContentCallback {
    public void b() {
    }

    public void c() {
    }

    public void e(AdError error) {
    }

    public void f() {
    }

    public void h() {
    }

    @Override
    public final void onAdClicked() {
        b();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        c();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        e(error);
    }

    @Override
    public final void onAdImpression() {
        f();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        h();
    }
}
