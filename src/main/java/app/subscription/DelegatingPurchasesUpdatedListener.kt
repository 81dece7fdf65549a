/*
 * Sends every purchases update on to a delegate that can be replaced, after logging the name of
 * the calling thread. One instance can be registered with a billing client once, and setDelegate
 * then points it at a different listener without registering again.
 */
package app.subscription

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Delegates PurchasesUpdated events to another listener, which may be replaced.
 */
class DelegatingPurchasesUpdatedListener(private var delegate: PurchasesUpdatedListener): PurchasesUpdatedListener {

    companion object {
        const val TAG = "DelegatingPurchUpdListener"
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        Log.d(TAG, "onPurchasesUpdated, thread = ${Thread.currentThread().name}")
        // The list is passed on unchanged, including null.
        delegate.onPurchasesUpdated(billingResult, list)
    }

    fun setDelegate(delegate: PurchasesUpdatedListener) {
        this.delegate = delegate
    }

}
