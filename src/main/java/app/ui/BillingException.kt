/*
 * Exception whose message is the billing result's debug message.
 */
package app.ui

import com.android.billingclient.api.BillingResult

class BillingException(
        val billingResult: BillingResult
) : Exception(billingResult.debugMessage)
