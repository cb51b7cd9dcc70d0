/*
 * Holds the views of a WiFi information screen, several of them Lottie animations, together with
 * the WifiInfoDetail model. The constructor stores the eleven views once. WifiMainBindingImpl
 * chooses which layout view lands in each slot and writes the model's network name into
 * frequencyText.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wifidetail.WifiInfoDetail;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public abstract class WifiMainBindingBase extends binding.BindingBase {
    public static final int NO_FLAGS;
    public final TextView detailText;
    public final ConstraintLayout detailLayout;
    public final LottieAnimationView frequencyAnimation;
    public final TextView frequencyText;
    /**
     * Read by the subclass's executeBindings; assigning this field does not itself trigger a
     * refresh.
     */
    public WifiInfoDetail model;
    public final LottieAnimationView speedAnimation;
    public final LottieAnimationView ipAnimation;
    public final MaterialCardView signalCard;
    public final LottieAnimationView signalAnimation;
    public final ConstraintLayout statusLayout;
    public final LottieAnimationView macAnimation;
    public final ImageView wifiIcon;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Slot names do not follow the layout ids: WifiMainBindingImpl passes the frequencyani view as
     * signalAnimation and the signalstrengthani view as frequencyAnimation.
     */
    public WifiMainBindingBase(final View view, final ImageView wifiIcon, final MaterialCardView signalCard, final LottieAnimationView signalAnimation, final ConstraintLayout statusLayout, final LottieAnimationView speedAnimation, final LottieAnimationView ipAnimation, final LottieAnimationView macAnimation, final ConstraintLayout detailLayout, final TextView detailText, final LottieAnimationView frequencyAnimation, final TextView frequencyText) {
        super(view);
        this.wifiIcon = wifiIcon;
        this.signalCard = signalCard;
        this.signalAnimation = signalAnimation;
        this.statusLayout = statusLayout;
        this.speedAnimation = speedAnimation;
        this.ipAnimation = ipAnimation;
        this.macAnimation = macAnimation;
        this.detailLayout = detailLayout;
        this.detailText = detailText;
        this.frequencyAnimation = frequencyAnimation;
        this.frequencyText = frequencyText;
    }
}
