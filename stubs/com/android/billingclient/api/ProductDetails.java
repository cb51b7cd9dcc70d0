// Stand-in for Play Billing's ProductDetails (h, a() and the offers' a/b are the members decompiled callers read).
package com.android.billingclient.api;

import java.util.List;

/**
 * No code sets the private offer, pricing or price fields, so those getters give null; Play
 * Billing fills them from the product JSON.
 */
public final class ProductDetails {
    public List<SubscriptionOfferDetails> h;
    private OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    public OneTimePurchaseOfferDetails a() {
        return oneTimePurchaseOfferDetails;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return h;
    }

    public static final class OneTimePurchaseOfferDetails {
        public String b;

        public String getOfferToken() {
            return b;
        }
    }

    public static final class SubscriptionOfferDetails {
        public String a;
        private PricingPhases pricingPhases;

        public String getOfferToken() {
            return a;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private List<PricingPhase> pricingPhaseList;

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private String formattedPrice;

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
