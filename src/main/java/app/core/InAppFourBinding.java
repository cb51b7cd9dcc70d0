/*
 * Holds typed references to the views of activity_in_app_four, each found once by id in the
 * private constructor. The layout has three plan cards, weekly, monthly and three-month, each with
 * a title and a price text. The monthly and three-month cards also have per-week, billing and
 * detail texts. Any field is null when the layout lacks its id.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the fourth paywall's layout; the tv*Price names are the three plan price texts.
 */
public final class InAppFourBinding {
    public final View root;
    public final View backButton;
    public final View buyButton;
    public final MaterialCardView weeklyCard;
    public final MaterialCardView monthlyCard;
    public final MaterialCardView threeMonthCard;
    public final TextView weeklyTitleText;
    public final TextView weeklyPriceText;
    public final TextView monthlyTitleText;
    public final TextView monthlyPriceText;
    public final TextView monthlyPerWeekText;
    public final TextView monthlyBillingText;
    public final TextView monthlyDetailText;
    public final TextView threeMonthTitleText;
    public final TextView threeMonthPriceText;
    public final TextView threeMonthPerWeekText;
    public final TextView threeMonthBillingText;
    public final TextView threeMonthDetailText;
    public final TextView tvWeeklyPrice;
    public final TextView tvSimilarPrice;
    public final TextView tvOtherPrice;

    private InAppFourBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        buyButton = root.findViewById(R.id.buyButton);
        weeklyCard = root.findViewById(R.id.weeklyCard);
        monthlyCard = root.findViewById(R.id.monthlyCard);
        threeMonthCard = root.findViewById(R.id.threeMonthCard);
        weeklyTitleText = root.findViewById(R.id.weeklyTitleText);
        weeklyPriceText = root.findViewById(R.id.weeklyPriceText);
        monthlyTitleText = root.findViewById(R.id.monthlyTitleText);
        monthlyPriceText = root.findViewById(R.id.monthlyPriceText);
        monthlyPerWeekText = root.findViewById(R.id.monthlyPerWeekText);
        monthlyBillingText = root.findViewById(R.id.monthlyBillingText);
        monthlyDetailText = root.findViewById(R.id.monthlyDetailText);
        threeMonthTitleText = root.findViewById(R.id.threeMonthTitleText);
        threeMonthPriceText = root.findViewById(R.id.threeMonthPriceText);
        threeMonthPerWeekText = root.findViewById(R.id.threeMonthPerWeekText);
        threeMonthBillingText = root.findViewById(R.id.threeMonthBillingText);
        threeMonthDetailText = root.findViewById(R.id.threeMonthDetailText);
        // tvWeeklyPrice is the weekly price view, tvSimilarPrice the monthly one and tvOtherPrice
        // the three-month one, so text set through either name lands on the same view.
        tvWeeklyPrice = weeklyPriceText;
        tvSimilarPrice = monthlyPriceText;
        tvOtherPrice = threeMonthPriceText;
    }

    public static InAppFourBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes of the root are not applied and the view is
        // attached nowhere, so the caller has to place root itself.
        return new InAppFourBinding(inflater.inflate(R.layout.activity_in_app_four, null, false));
    }
}
