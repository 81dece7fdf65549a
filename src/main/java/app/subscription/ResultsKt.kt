/*
 * Turns the billing library's result wrappers into the project's Result type: an OK response code
 * becomes Ok holding the list, and any other code becomes Err wrapping the BillingResult in a
 * BillingException.
 */
package app.subscription

import app.ui.BillingException
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

fun PurchasesResult.toPurchaseResult(): Result<List<Purchase>, BillingException> {
    val billingResult = this.billingResult
    return if (billingResult.responseCode == BillingResponseCode.OK) {
        // purchasesList is handed on exactly as the library returned it.
        Ok(purchasesList)
    } else {
        Err(BillingException(billingResult))
    }
}

fun SkuDetailsResult.toSkuDetailsResult(): Result<List<SkuDetails>, BillingException> {
    val billingResult = this.billingResult
    return if (billingResult.responseCode == BillingResponseCode.OK) {
        // A null list with an OK code becomes an empty list, so callers get Ok(empty) instead of
        // null.
        Ok(skuDetailsList ?: listOf())
    } else {
        Err(BillingException(billingResult))
    }
}
