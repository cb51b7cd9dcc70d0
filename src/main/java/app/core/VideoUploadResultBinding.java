/*
 * Holds typed references to the views of fragment_video_upload_result and defines the row class
 * the layout uses for its result. The private constructor looks up each view once, and inflate is
 * the only way to get a binding.
 */
package app.core;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;

/** Binding of fragment_video_upload_result: d template, h ad container, j skeleton, o result text. */
public final class VideoUploadResultBinding {
    public final ConstraintLayout root;
    public final ImageView backpressBtn;
    public final ResultPanel resultView;
    public final ImageView uploadLock;
    public final TextView o;
    public final MaterialCardView unlockBtn;
    public final TextView unlockTxt;
    public final MaterialCardView pingtestBtn;
    public final ConstraintLayout h;
    public final SkeletonRelativeLayout j;
    public final TemplateView d;

    /** The result row; refresh() lays its values out again. */
    public static final class ResultPanel extends LinearLayout {
        /**
         * LayoutInflater calls this two-argument constructor when it builds the class from XML.
         * Without it, inflating the layout fails.
         */
        public ResultPanel(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * requestLayout makes the children get measured and placed again after their values
         * change, and invalidate redraws the row.
         */
        public void refresh() {
            requestLayout();
            invalidate();
        }
    }

    private VideoUploadResultBinding(View root) {
        this.root = (ConstraintLayout) root;
        backpressBtn = root.findViewById(R.id.backpressBtn);
        // The resultView element must be declared in the layout as ResultPanel, or this assignment
        // throws ClassCastException.
        resultView = root.findViewById(R.id.resultView);
        uploadLock = root.findViewById(R.id.uploadLock);
        o = root.findViewById(R.id.uploadSpeedTxt);
        unlockBtn = root.findViewById(R.id.unlockBtn);
        unlockTxt = root.findViewById(R.id.unlockTxt);
        pingtestBtn = root.findViewById(R.id.pingtestBtn);
        h = root.findViewById(R.id.nativeContainer);
        j = root.findViewById(R.id.skeletonLayout);
        d = root.findViewById(R.id.down_my_template);
    }

    public static VideoUploadResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent still supplies layout params. parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_video_upload_result, parent, false);
        if (attachToParent) parent.addView(root);
        return new VideoUploadResultBinding(root);
    }
}
