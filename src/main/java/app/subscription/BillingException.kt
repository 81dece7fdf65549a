/*
 * An Exception that carries a message together with the BillingResult it reports.
 */
package app.subscription

import com.android.billingclient.api.BillingResult

class BillingException(message: String, val billingResult: BillingResult) : Exception(message)
