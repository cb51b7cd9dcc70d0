/*
 * Click handler for the four-plan purchase screen that keeps the chosen plan in the activity's
 * productId field and starts the purchase with it. Indexes 0, 1 and 2 belong to the monthlyCard,
 * weeklyCard and threeMonthCard views: each stores its product literal, passes its card to
 * highlightSelectedCard, then recolors all twelve plan texts, giving the tapped card's texts the
 * iconcolor resource and every other text the literal #A7A9B5. Any other index reads productId
 * back and hands it to BillingHolder.startPurchase, so card clicks and the purchase click share
 * state only through that field.
 */
package app.dialogs;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.core.InAppFourBinding;
import billing.BillingHolder;
import com.app.wifispotsmater.wifimaps.masterwifi.R;
import com.app.wifispotsmater.wifimaps.masterwifi.ui.activities.InAppFourActivity;
import com.google.android.material.card.MaterialCardView;
import androidx.core.content.ContextCompat;

/**
 * Implements View.OnClickListener, so onClick runs once per tap on the view it is attached to; the
 * view argument itself is never read.
 */
public final class PlanClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; reaching every branch takes one instance per card index plus one with
     * any other index for the purchase action.
     */
    public final int index;
    /**
     * productId and binding are read from and written to this activity, so all instances built for
     * the same activity share one selection.
     */
    public final InAppFourActivity activity;

    public PlanClickListener(InAppFourActivity inAppFourActivity, int i) {
        this.index = i;
        this.activity = inAppFourActivity;
    }

    // Indexes 0-2 select a plan card and recolor its texts; any other index starts the purchase.
    @Override
    public final void onClick(View view) {
        InAppFourActivity inAppFourActivity = this.activity;
        // Cases 0 to 2 share one shape: write productId, look up the card, and only if binding and
        // card exist, highlight and recolor.
        switch (this.index) {
            case 0:
                // productId is written before the binding check, so the selection changes even
                // when binding or the card is null and nothing is recolored; the purchase branch
                // then uses this product even though no card was highlighted.
                inAppFourActivity.productId = "wifi_monthly";
                InAppFourBinding monthlyBinding = inAppFourActivity.binding;
                // A null binding skips highlighting and all twelve recolors at once, since every
                // later block is nested inside this check.
                if (monthlyBinding != null) {
                    MaterialCardView card = monthlyBinding.monthlyCard;
                    if (card != null) {
                        // Only the tapped card is passed to highlightSelectedCard; any change to
                        // the other cards is left to that method, while every text color below is
                        // set here.
                        inAppFourActivity.highlightSelectedCard(card);
                        // Each recolor block re-reads inAppFourActivity.binding and checks it and
                        // its TextView for null, so a missing text view is skipped without
                        // stopping the rest.
                        InAppFourBinding weeklyTitleBinding = inAppFourActivity.binding;
                        if (weeklyTitleBinding != null) {
                            TextView textView = weeklyTitleBinding.weeklyTitleText;
                            if (textView != null) {
                                // Weekly texts take the literal #A7A9B5, parsed again by
                                // Color.parseColor on each call, because the weekly card is not
                                // the tapped one.
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        // Weekly price gets the same literal as the title so both weekly texts
                        // match.
                        InAppFourBinding weeklyPriceBinding = inAppFourActivity.binding;
                        if (weeklyPriceBinding != null) {
                            TextView textView = weeklyPriceBinding.weeklyPriceText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        // The five monthly texts take the iconcolor resource, which marks the
                        // monthly card as the chosen one.
                        InAppFourBinding monthlyTitleBinding = inAppFourActivity.binding;
                        if (monthlyTitleBinding != null) {
                            TextView textView = monthlyTitleBinding.monthlyTitleText;
                            if (textView != null) {
                                // ContextCompat.getColor resolves R.color.iconcolor through the
                                // activity on every write rather than from a cached value.
                                textView.setTextColor(ContextCompat.getColor(inAppFourActivity, R.color.iconcolor));
                            }
                        }
                        InAppFourBinding monthlyPriceBinding = inAppFourActivity.binding;
                        if (monthlyPriceBinding != null) {
                            TextView textView = monthlyPriceBinding.monthlyPriceText;
                            if (textView != null) {
                                textView.setTextColor(ContextCompat.getColor(inAppFourActivity, R.color.iconcolor));
                            }
                        }
                        InAppFourBinding monthlyPerWeekBinding = inAppFourActivity.binding;
                        if (monthlyPerWeekBinding != null) {
                            TextView textView = monthlyPerWeekBinding.monthlyPerWeekText;
                            if (textView != null) {
                                textView.setTextColor(ContextCompat.getColor(inAppFourActivity, R.color.iconcolor));
                            }
                        }
                        // Billing and detail texts are treated like title and price, so all five
                        // monthly lines share one color.
                        InAppFourBinding monthlyBillingBinding = inAppFourActivity.binding;
                        if (monthlyBillingBinding != null) {
                            TextView textView = monthlyBillingBinding.monthlyBillingText;
                            if (textView != null) {
                                textView.setTextColor(ContextCompat.getColor(inAppFourActivity, R.color.iconcolor));
                            }
                        }
                        InAppFourBinding monthlyDetailBinding = inAppFourActivity.binding;
                        if (monthlyDetailBinding != null) {
                            TextView textView = monthlyDetailBinding.monthlyDetailText;
                            if (textView != null) {
                                textView.setTextColor(ContextCompat.getColor(inAppFourActivity, R.color.iconcolor));
                            }
                        }
                        // The three-month texts go back to #A7A9B5, so an earlier three-month
                        // selection does not stay colored after tapping monthly.
                        InAppFourBinding threeMonthTitleBinding = inAppFourActivity.binding;
                        if (threeMonthTitleBinding != null) {
                            TextView textView = threeMonthTitleBinding.threeMonthTitleText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        InAppFourBinding threeMonthPriceBinding = inAppFourActivity.binding;
                        if (threeMonthPriceBinding != null) {
                            TextView textView = threeMonthPriceBinding.threeMonthPriceText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        // Per-week, billing and detail lines of the three-month card are reset the
                        // same way as its title and price.
                        InAppFourBinding threeMonthPerWeekBinding = inAppFourActivity.binding;
                        if (threeMonthPerWeekBinding != null) {
                            TextView textView = threeMonthPerWeekBinding.threeMonthPerWeekText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        InAppFourBinding threeMonthBillingBinding = inAppFourActivity.binding;
                        if (threeMonthBillingBinding != null) {
                            TextView textView = threeMonthBillingBinding.threeMonthBillingText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        // Because every case writes all twelve texts, the end colors depend only
                        // on the last tapped card; for example, tapping three-month then monthly
                        // leaves only the five monthly texts in iconcolor.
                        InAppFourBinding threeMonthDetailBinding = inAppFourActivity.binding;
                        if (threeMonthDetailBinding != null) {
                            TextView textView = threeMonthDetailBinding.threeMonthDetailText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                    }
                }
                break;
            case 1:
                // Weekly choice stores its product literal; the same write-before-check rule
                // applies, so productId updates even when weeklyCard is absent.
                inAppFourActivity.productId = "wifi_weekly_50off_recurring";
                InAppFourBinding weeklyBinding = inAppFourActivity.binding;
                if (weeklyBinding != null) {
                    // For weekly the card comes from weeklyCard; a null card leaves every text
                    // untouched.
                    MaterialCardView card = weeklyBinding.weeklyCard;
                    if (card != null) {
                        // The weekly card gets the same highlightSelectedCard call as the other
                        // cards before its texts are recolored.
                        inAppFourActivity.highlightSelectedCard(card);
                        // Only title and price are recolored for weekly, against five texts each
                        // for the other two plans.
                        InAppFourBinding weeklyTitleBinding = inAppFourActivity.binding;
                        if (weeklyTitleBinding != null) {
                            TextView textView = weeklyTitleBinding.weeklyTitleText;
                            if (textView != null) {
                                // The weekly title and price take iconcolor, the same resource
                                // used for the chosen card in the other cases.
                                textView.setTextColor(ContextCompat.getColor(inAppFourActivity, R.color.iconcolor));
                            }
                        }
                        InAppFourBinding weeklyPriceBinding = inAppFourActivity.binding;
                        if (weeklyPriceBinding != null) {
                            TextView textView = weeklyPriceBinding.weeklyPriceText;
                            if (textView != null) {
                                textView.setTextColor(ContextCompat.getColor(inAppFourActivity, R.color.iconcolor));
                            }
                        }
                        // With weekly selected, all ten monthly and three-month texts take
                        // #A7A9B5, undoing either earlier selection.
                        InAppFourBinding monthlyTitleBinding = inAppFourActivity.binding;
                        if (monthlyTitleBinding != null) {
                            TextView textView = monthlyTitleBinding.monthlyTitleText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        // Monthly price resets with its title; dropping this block would leave it
                        // in iconcolor after an earlier monthly tap.
                        InAppFourBinding monthlyPriceBinding = inAppFourActivity.binding;
                        if (monthlyPriceBinding != null) {
                            TextView textView = monthlyPriceBinding.monthlyPriceText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        InAppFourBinding monthlyPerWeekBinding = inAppFourActivity.binding;
                        if (monthlyPerWeekBinding != null) {
                            TextView textView = monthlyPerWeekBinding.monthlyPerWeekText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        InAppFourBinding monthlyBillingBinding = inAppFourActivity.binding;
                        if (monthlyBillingBinding != null) {
                            TextView textView = monthlyBillingBinding.monthlyBillingText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        InAppFourBinding monthlyDetailBinding = inAppFourActivity.binding;
                        if (monthlyDetailBinding != null) {
                            TextView textView = monthlyDetailBinding.monthlyDetailText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        // The three-month blocks here mirror the monthly ones above, all set to
                        // the literal color.
                        InAppFourBinding threeMonthTitleBinding = inAppFourActivity.binding;
                        if (threeMonthTitleBinding != null) {
                            TextView textView = threeMonthTitleBinding.threeMonthTitleText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        // Each three-month line is reset on its own, so removing any one block
                        // leaves that line in iconcolor after a three-month tap followed by
                        // weekly.
                        InAppFourBinding threeMonthPriceBinding = inAppFourActivity.binding;
                        if (threeMonthPriceBinding != null) {
                            TextView textView = threeMonthPriceBinding.threeMonthPriceText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        InAppFourBinding threeMonthPerWeekBinding = inAppFourActivity.binding;
                        if (threeMonthPerWeekBinding != null) {
                            TextView textView = threeMonthPerWeekBinding.threeMonthPerWeekText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        InAppFourBinding threeMonthBillingBinding = inAppFourActivity.binding;
                        if (threeMonthBillingBinding != null) {
                            TextView textView = threeMonthBillingBinding.threeMonthBillingText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        InAppFourBinding threeMonthDetailBinding = inAppFourActivity.binding;
                        if (threeMonthDetailBinding != null) {
                            TextView textView = threeMonthDetailBinding.threeMonthDetailText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                    }
                }
                break;
            case 2:
                // Three-month choice; productId keeps this value until another card is tapped,
                // since only cases 0 to 2 write it in this class.
                inAppFourActivity.productId = "wifi_monthly_3mos.";
                InAppFourBinding threeMonthBinding = inAppFourActivity.binding;
                if (threeMonthBinding != null) {
                    MaterialCardView card = threeMonthBinding.threeMonthCard;
                    if (card != null) {
                        // As in the other cases, highlighting and recoloring run only when binding
                        // and threeMonthCard are both non-null.
                        inAppFourActivity.highlightSelectedCard(card);
                        // Weekly and monthly texts, seven in all, take #A7A9B5 first, then the
                        // five three-month texts take iconcolor.
                        InAppFourBinding weeklyTitleBinding = inAppFourActivity.binding;
                        if (weeklyTitleBinding != null) {
                            TextView textView = weeklyTitleBinding.weeklyTitleText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        // Weekly price is reset along with the title, matching the other two
                        // cases.
                        InAppFourBinding weeklyPriceBinding = inAppFourActivity.binding;
                        if (weeklyPriceBinding != null) {
                            TextView textView = weeklyPriceBinding.weeklyPriceText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        InAppFourBinding monthlyTitleBinding = inAppFourActivity.binding;
                        if (monthlyTitleBinding != null) {
                            TextView textView = monthlyTitleBinding.monthlyTitleText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        // Monthly lines are reset here because case 0 may have set them to
                        // iconcolor earlier.
                        InAppFourBinding monthlyPriceBinding = inAppFourActivity.binding;
                        if (monthlyPriceBinding != null) {
                            TextView textView = monthlyPriceBinding.monthlyPriceText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        InAppFourBinding monthlyPerWeekBinding = inAppFourActivity.binding;
                        if (monthlyPerWeekBinding != null) {
                            TextView textView = monthlyPerWeekBinding.monthlyPerWeekText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        // Monthly billing and detail are included so that switching away from
                        // monthly clears every monthly line.
                        InAppFourBinding monthlyBillingBinding = inAppFourActivity.binding;
                        if (monthlyBillingBinding != null) {
                            TextView textView = monthlyBillingBinding.monthlyBillingText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        InAppFourBinding monthlyDetailBinding = inAppFourActivity.binding;
                        if (monthlyDetailBinding != null) {
                            TextView textView = monthlyDetailBinding.monthlyDetailText;
                            if (textView != null) {
                                textView.setTextColor(Color.parseColor("#A7A9B5"));
                            }
                        }
                        // Writing the chosen card's texts last does not change the result, since
                        // each TextView is written exactly once per click.
                        InAppFourBinding threeMonthTitleBinding = inAppFourActivity.binding;
                        if (threeMonthTitleBinding != null) {
                            TextView textView = threeMonthTitleBinding.threeMonthTitleText;
                            if (textView != null) {
                                textView.setTextColor(ContextCompat.getColor(inAppFourActivity, R.color.iconcolor));
                            }
                        }
                        // Three-month price follows its title into iconcolor; per-week, billing
                        // and detail follow below.
                        InAppFourBinding threeMonthPriceBinding = inAppFourActivity.binding;
                        if (threeMonthPriceBinding != null) {
                            TextView textView = threeMonthPriceBinding.threeMonthPriceText;
                            if (textView != null) {
                                textView.setTextColor(ContextCompat.getColor(inAppFourActivity, R.color.iconcolor));
                            }
                        }
                        InAppFourBinding threeMonthPerWeekBinding = inAppFourActivity.binding;
                        if (threeMonthPerWeekBinding != null) {
                            TextView textView = threeMonthPerWeekBinding.threeMonthPerWeekText;
                            if (textView != null) {
                                textView.setTextColor(ContextCompat.getColor(inAppFourActivity, R.color.iconcolor));
                            }
                        }
                        InAppFourBinding threeMonthBillingBinding = inAppFourActivity.binding;
                        if (threeMonthBillingBinding != null) {
                            TextView textView = threeMonthBillingBinding.threeMonthBillingText;
                            if (textView != null) {
                                textView.setTextColor(ContextCompat.getColor(inAppFourActivity, R.color.iconcolor));
                            }
                        }
                        InAppFourBinding threeMonthDetailBinding = inAppFourActivity.binding;
                        if (threeMonthDetailBinding != null) {
                            TextView textView = threeMonthDetailBinding.threeMonthDetailText;
                            if (textView != null) {
                                textView.setTextColor(ContextCompat.getColor(inAppFourActivity, R.color.iconcolor));
                            }
                        }
                    }
                }
                // Each selection case ends with break, so a card tap never falls through into the
                // purchase branch.
                break;
            default:
                // The purchase uses whatever productId holds at click time; before any card tap
                // that is the value the activity gave the field, not one from this class.
                BillingHolder.startPurchase(inAppFourActivity, inAppFourActivity.productId);
                break;
        }
    }
}
