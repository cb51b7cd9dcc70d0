/*
 * Holds the views of a network scan screen together with a WifiInfoDetail model, and does no
 * binding of its own. The constructor passes the root view to BindingBase and then stores
 * twenty-one views exactly as given. Whoever calls the constructor decides which layout view fills
 * each slot.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.wifidetail.WifiInfoDetail;

public abstract class WifiScanBindingBase extends binding.BindingBase {
    public static final int NO_FLAGS;
    public final ConstraintLayout rootLayout;
    public final MaterialCardView secondCard;
    public final TextView secondText;
    public final ImageView secondIcon;
    public final TextView seventhText;
    public final MaterialCardView firstCard;
    public final TextView eighthText;
    public final ImageView ninthIcon;
    public final TextView firstText;
    public final TextView sixthText;
    public final ImageView fifthIcon;
    public final TextView fifthText;
    public final ImageView thirdIcon;
    public final TextView thirdText;
    public final ImageView fourthIcon;
    public final TextView fourthText;
    public final TextView tenthText;
    public final View firstView;
    public final MaterialCardView thirdCard;
    public final ImageView firstIcon;
    public final View secondView;
    /**
     * This class never reads model; the field is public and not final, so code outside the class
     * assigns and uses it.
     */
    public WifiInfoDetail model;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Arguments follow a fixed positional order that mixes icons, texts and cards. A caller that
     * swaps two arguments of the same type, such as firstText and secondText, still compiles but
     * stores the wrong views, and none of the arguments is checked for null.
     */
    public WifiScanBindingBase(final View view, final ConstraintLayout rootLayout, final ImageView firstIcon, final ImageView secondIcon, final TextView firstText, final ImageView thirdIcon, final TextView secondText, final ImageView fourthIcon, final TextView thirdText, final ImageView fifthIcon, final TextView fourthText, final MaterialCardView firstCard, final MaterialCardView secondCard, final TextView fifthText, final TextView sixthText, final TextView seventhText, final TextView eighthText, final ImageView ninthIcon, final TextView tenthText, final MaterialCardView thirdCard, final View firstView, final View secondView) {
        super(view);
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.thirdIcon = thirdIcon;
        this.secondText = secondText;
        this.fourthIcon = fourthIcon;
        this.thirdText = thirdText;
        this.fifthIcon = fifthIcon;
        this.fourthText = fourthText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthIcon = ninthIcon;
        this.tenthText = tenthText;
        this.thirdCard = thirdCard;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
