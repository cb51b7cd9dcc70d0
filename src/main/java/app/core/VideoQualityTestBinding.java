/*
 * Holds typed references to the views of video_quality_test, each looked up once by id in the
 * private constructor. inflate creates the view tree and the binding together.
 */
package app.core;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wifidetail.WifiInfoDetail;

import com.airbnb.lottie.LottieAnimationView;
import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.google.android.ads.nativetemplates.TemplateView;

/** Binding of video_quality_test; wifiDetail is the Wi-Fi shown by the screen. */
public final class VideoQualityTestBinding {
    public final ConstraintLayout root;
    public final View backButton;
    public final View cardView;
    public final LottieAnimationView animationView;
    public final TextView titleText;
    public final TextView wifiNameText;
    public final SkeletonRelativeLayout skeletonLayout;
    public final TemplateView previewView;
    public final ConstraintLayout contentView;
    /**
     * The only mutable field. The constructor leaves it null, so readers must handle null until a
     * caller assigns it.
     */
    public WifiInfoDetail wifiDetail;

    private VideoQualityTestBinding(View root) {
        // Throws ClassCastException unless the root of the layout is a ConstraintLayout.
        this.root = (ConstraintLayout) root;
        backButton = root.findViewById(R.id.backButton);
        cardView = root.findViewById(R.id.cardView);
        animationView = root.findViewById(R.id.animationView);
        titleText = root.findViewById(R.id.titleText);
        wifiNameText = root.findViewById(R.id.wifiNameText);
        skeletonLayout = root.findViewById(R.id.skeletonLayout);
        previewView = root.findViewById(R.id.previewView);
        contentView = root.findViewById(R.id.contentView);
    }

    public static VideoQualityTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent still supplies layout params, then adds the root
        // itself. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.video_quality_test, parent, false);
        if (attachToParent) parent.addView(root);
        return new VideoQualityTestBinding(root);
    }
}
