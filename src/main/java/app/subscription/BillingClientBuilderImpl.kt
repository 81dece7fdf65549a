/*
 * Wraps one BillingClient.Builder, created from the given Context, behind PurchaseRequestBuilder.
 * Each call changes that single builder and returns this for chaining, and build() creates a
 * client from whatever has been set so far.
 */
package app.subscription

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

class BillingClientBuilderImpl(private val context: Context) : PurchaseRequestBuilder {

    private val builder: BillingClient.Builder = BillingClient.newBuilder(context)

    override fun clear(): PurchaseRequestBuilder {
        builder.enablePendingPurchases()
        return this
    }

    override fun withListener(listener: PurchasesUpdatedListener): PurchaseRequestBuilder {
        builder.setListener(listener)
        return this
    }

    override fun build(): BillingClient = builder.build()
}
