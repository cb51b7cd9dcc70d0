// Stand-in for Play Billing's ProductDetailsResponseListener.
package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * Takes ArrayList; Play Billing passes List.
 */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, ArrayList<ProductDetails> productDetailsList);
}
