/*
 * Holds the Braze apiKey, a custom endpoint and two feature flags, decoded through
 * kotlinx.serialization. The in-app message flag is read from the snake_case key
 * automatic_in_app_message_registration_enabled, while the other fields use their property names
 * as keys. Equality, hashing and toString all cover the same four fields.
 */
package com.segment.analytics.kotlin.destinations.braze

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BrazeSettings(
    val apiKey: String,
    val customEndpoint: String,
    @SerialName("automatic_in_app_message_registration_enabled")
    val automaticInAppMessageRegistrationEnabled: Boolean,
    val logPurchaseWhenRevenuePresent: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrazeSettings) return false

        if (apiKey != other.apiKey) return false
        if (customEndpoint != other.customEndpoint) return false
        if (automaticInAppMessageRegistrationEnabled != other.automaticInAppMessageRegistrationEnabled) return false
        if (logPurchaseWhenRevenuePresent != other.logPurchaseWhenRevenuePresent) return false

        return true
    }

    /**
     * Each step multiplies the running total by 31 and adds the next field, with a boolean adding
     * 1 or 0, so equal settings always give the same hash and equals stays consistent with it.
     */
    override fun hashCode(): Int {
        var result = apiKey.hashCode()
        result = 31 * result + customEndpoint.hashCode()
        result = 31 * result + (if (automaticInAppMessageRegistrationEnabled) 1 else 0)
        result = 31 * result + (if (logPurchaseWhenRevenuePresent) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "BrazeSettings(apiKey=$apiKey, customEndpoint=$customEndpoint, " +
                "automaticInAppMessageRegistrationEnabled=$automaticInAppMessageRegistrationEnabled, " +
                "logPurchaseWhenRevenuePresent=$logPurchaseWhenRevenuePresent)"
    }
}
