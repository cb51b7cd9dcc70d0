// Stand-in for the loading-skeleton SkeletonRelativeLayout: covers its content with a shimmer shape until showOriginal (a/b/c are its obfuscated startLoading/showSkeleton/showOriginal).
package aglibs.loading.skeleton.layout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SkeletonRelativeLayout extends RelativeLayout {
    private boolean shimmerAnimationRunning;

    public SkeletonRelativeLayout(Context context) {
        super(context);
    }

    public SkeletonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In this stub startLoading only sets the flag and animates nothing, unlike the library, which
     * starts a shimmer.
     */
    public void startLoading() {
        shimmerAnimationRunning = true;
    }

    public void showSkeleton() {
        // Draws one flat grey foreground here, not the library's shimmer shapes.
        setForeground(new ColorDrawable(0xFFE0E0E0));
    }

    public void showOriginal() {
        shimmerAnimationRunning = false;
        setForeground(null);
    }

    public boolean isShimmerAnimationRunning() {
        return shimmerAnimationRunning;
    }

    public void setShimmerAnimationRunning(boolean running) {
        shimmerAnimationRunning = running;
    }

    public void a() {
        startLoading();
    }

    public void b() {
        showSkeleton();
    }

    public void c() {
        showOriginal();
    }
}
