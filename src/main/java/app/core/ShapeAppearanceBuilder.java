/*
 * Uses twelve Object slots in three ways. The no-argument constructor fills them as a shape
 * description that toShapeAppearanceModel copies into a new ShapeAppearanceModel. inflate instead
 * builds a view binding for fragment_available_wifi and points seven slots at its views.
 * collectSignals reads five slots as ad components and returns a future. A method works only when
 * the slots it casts hold the types it expects.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.android.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.google.android.gms.internal.ads.GF;
import com.google.android.gms.internal.ads.Gt;
import com.google.android.gms.internal.ads.Hr;
import com.google.android.gms.internal.ads.It;
import com.google.android.gms.internal.ads.Lt;
import com.google.android.gms.internal.ads.O7;
import com.google.android.gms.internal.ads.Uh;
import com.google.android.gms.internal.ads.dt;
import com.google.android.gms.internal.ads.ej;
import com.google.android.gms.internal.ads.ry;
import com.google.android.gms.internal.ads.s6_2;
import com.google.android.gms.internal.ads.zy;

import concurrent.ListenableFuture;

import adclient.AdConfig;

import java.util.Collections;

public final class ShapeAppearanceBuilder {
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomLeftCorner;
    public Object bottomRightCorner;
    public Object topLeftCornerSize;
    public Object topRightCornerSize;
    public Object bottomLeftCornerSize;
    public Object bottomRightCornerSize;
    public Object topLeftEdge;
    public Object topRightEdge;
    public Object bottomRightEdge;
    public Object bottomLeftEdge;
    public View root;
    public ImageView backpressBtn;
    public RecyclerView recyclerView;
    public View connectwifiBtnBtn;
    public View connectWifiBtn;
    public View permissionBtn;
    public View permissionlayout;
    public View internetnotconnectedlayout;
    public View onlinelayout;
    public LottieAnimationView nofilesfound;
    public TextView nofilestxt;

    /**
     * Defaults are a rounded treatment on every corner, corner size 0 and an edge treatment built
     * with 0; toShapeAppearanceModel uses these unless the slots are replaced.
     */
    public ShapeAppearanceBuilder() {
        topLeftCorner = new shape.RoundedCornerTreatment();
        topRightCorner = new shape.RoundedCornerTreatment();
        bottomRightCorner = new shape.RoundedCornerTreatment();
        bottomLeftCorner = new shape.RoundedCornerTreatment();
        topLeftCornerSize = new shape.AbsoluteCornerSize(0.0f);
        topRightCornerSize = new shape.AbsoluteCornerSize(0.0f);
        bottomRightCornerSize = new shape.AbsoluteCornerSize(0.0f);
        bottomLeftCornerSize = new shape.AbsoluteCornerSize(0.0f);
        topLeftEdge = new shape.EdgeTreatment(0);
        topRightEdge = new shape.EdgeTreatment(0);
        bottomRightEdge = new shape.EdgeTreatment(0);
        bottomLeftEdge = new shape.EdgeTreatment(0);
    }

    /**
     * Leaves every slot null, so inflate's binding creates no shape objects.
     */
    public ShapeAppearanceBuilder(int ignored) {}

    /**
     * Adds the view to parent itself when asked, so root is always the inflated view. The last
     * seven assignments place views in shape slots: both top corner sizes hold
     * internetnotconnectedlayout and bottomRightEdge holds nofilestxt. topLeftCorner,
     * topRightCorner, bottomLeftCorner, topLeftEdge and topRightEdge stay null.
     */
    public static ShapeAppearanceBuilder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_available_wifi, parent, false);
        if (attachToParent) parent.addView(view);
        ShapeAppearanceBuilder binding = new ShapeAppearanceBuilder(0);
        binding.root = view;
        binding.backpressBtn = view.findViewById(R.id.backpressBtn);
        binding.recyclerView = view.findViewById(R.id.recyclerView);
        binding.connectwifiBtnBtn = view.findViewById(R.id.connectwifiBtnBtn);
        binding.connectWifiBtn = view.findViewById(R.id.connectWifiBtn);
        binding.permissionBtn = view.findViewById(R.id.permissionBtn);
        binding.permissionlayout = view.findViewById(R.id.permissionlayout);
        binding.internetnotconnectedlayout = view.findViewById(R.id.internetnotconnectedlayout);
        binding.onlinelayout = view.findViewById(R.id.onlinelayout);
        binding.nofilesfound = view.findViewById(R.id.nofilesfound);
        binding.nofilestxt = view.findViewById(R.id.nofilestxt);
        binding.bottomLeftEdge = binding.permissionlayout;
        binding.topLeftCornerSize = binding.internetnotconnectedlayout;
        binding.topRightCornerSize = binding.internetnotconnectedlayout;
        binding.bottomLeftCornerSize = binding.onlinelayout;
        binding.bottomRightCornerSize = binding.onlinelayout;
        binding.bottomRightCorner = binding.nofilesfound;
        binding.bottomRightEdge = binding.nofilestxt;
        return binding;
    }

    public static void resetCornerTreatment(ViewUtils cornerTreatment) {
        if (cornerTreatment instanceof shape.RoundedCornerTreatment) {
            ((shape.RoundedCornerTreatment) cornerTreatment).getClass();
        } else if (cornerTreatment instanceof shape.CutCornerTreatment) {
            ((shape.CutCornerTreatment) cornerTreatment).getClass();
        }
    }

    /**
     * Copies all twelve slots by reference into a fresh model, casting each; a slot holding an
     * incompatible non-null object throws ClassCastException.
     */
    public shape.ShapeAppearanceModel toShapeAppearanceModel() {
        shape.ShapeAppearanceModel testimonialModel = new shape.ShapeAppearanceModel(0);
        testimonialModel.topLeftCorner = (ViewUtils) topLeftCorner;
        testimonialModel.topRightCorner = (ViewUtils) topRightCorner;
        testimonialModel.bottomRightCorner = (ViewUtils) bottomRightCorner;
        testimonialModel.bottomLeftCorner = (ViewUtils) bottomLeftCorner;
        testimonialModel.topLeftCornerSize = (shape.CornerSize) topLeftCornerSize;
        testimonialModel.topRightCornerSize = (shape.CornerSize) topRightCornerSize;
        testimonialModel.bottomRightCornerSize = (shape.CornerSize) bottomRightCornerSize;
        testimonialModel.bottomLeftCornerSize = (shape.CornerSize) bottomLeftCornerSize;
        testimonialModel.topLeftEdge = (shape.EdgeTreatment) topLeftEdge;
        testimonialModel.topRightEdge = (shape.EdgeTreatment) topRightEdge;
        testimonialModel.bottomRightEdge = (shape.EdgeTreatment) bottomRightEdge;
        testimonialModel.bottomLeftEdge = (shape.EdgeTreatment) bottomLeftEdge;
        return testimonialModel;
    }

    /**
     * Replaces all four sizes with new AbsoluteCornerSize objects of one value, for example 8f on
     * every corner; treatments and edges are left as they are.
     */
    public void setAllCornerSizes(float size) {
        topLeftCornerSize = new shape.AbsoluteCornerSize(size);
        topRightCornerSize = new shape.AbsoluteCornerSize(size);
        bottomRightCornerSize = new shape.AbsoluteCornerSize(size);
        bottomLeftCornerSize = new shape.AbsoluteCornerSize(size);
    }

    /**
     * Builds a bundle, starts the signals future and combines it with the future from
     * bottomRightCornerSize; the Uh continuation receives this builder, the signals future and
     * that same bundle.
     */
    public Gt collectSignals() {
        Bundle testimonialBundle = new Bundle();
        // The flag value is unboxed, so a missing entry throws NullPointerException; when true, a
        // non-null bundle from bottomRightEdge is copied in and a null one is skipped.
        if ((Boolean) AdConfig.instance.flags.get(O7.S1)) {
            Bundle userToken = ((dt) bottomRightEdge).s;
            if (userToken != null) {
                testimonialBundle.putAll(userToken);
            }
        }
        ((ej) bottomLeftEdge).a();
        // A second, empty bundle is passed to topLeftEdge's a together with the filled one.
        Bundle x1Bundle = new Bundle();
        ry zy3 = ((Hr) topLeftEdge).a(testimonialBundle, x1Bundle);
        zy zy12 = Lt.d;
        // The signals future is kept in a variable so the same object is both an element of the
        // combined array and an argument to Uh.
        Gt gt7 = new s6_2(
                (Lt) topLeftCorner,
                It.SIGNALS,
                null,
                zy12,
                Collections.emptyList(),
                zy3).d();
        return ((Lt) topLeftCorner).a(
                It.REQUEST_PARCEL,
                new ListenableFuture[]{gt7, (ListenableFuture) ((GF) bottomRightCornerSize).zzb()})
                .q(new Uh(this, gt7, testimonialBundle, 0))
                .d();
    }
}
