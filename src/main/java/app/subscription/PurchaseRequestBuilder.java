/*
 * Chainable builder for a purchase request: clear and withListener return the builder itself so
 * calls can chain, and build ends the chain with a com.android.billingclient.api.BillingClient.
 */
package app.subscription;

import com.android.billingclient.api.PurchasesUpdatedListener;

public interface PurchaseRequestBuilder {
    PurchaseRequestBuilder clear();
    PurchaseRequestBuilder withListener(PurchasesUpdatedListener purchaseUpdateListener);

    com.android.billingclient.api.BillingClient build();
}
