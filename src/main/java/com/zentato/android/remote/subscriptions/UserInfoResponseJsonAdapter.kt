/*
 * The Moshi adapter that @JsonClass(generateAdapter = true) on UserInfoResponse names, written in
 * the generated style. Each field goes through a per-field adapter taken from the moshi argument,
 * so the List<Entitlement> adapter registered by UserInfoResponse.getSerializer is used. id,
 * contract and excludeFromAnalytics are required; the other fields may be missing or null.
 */
package com.zentato.android.remote.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class UserInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInfoResponse>() {
    /**
     * selectName returns each key's index here, 0 for id through 8 for excludeFromAnalytics. The
     * when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "contract", "sponsor", "entitlements", "roles", "contactInfo", "cmeProviderId",
        "referralUrl", "excludeFromAnalytics"
    )

    /**
     * Non-null String adapter, used only for the required id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val contractAdapter: JsonAdapter<Contract> = moshi.adapter(Contract::class.java, emptySet(), "contract")

    private val nullableSponsorAdapter: JsonAdapter<Sponsor?> = moshi.adapter(Sponsor::class.java, emptySet(), "sponsor")

    private val nullableListOfEntitlementAdapter: JsonAdapter<List<Entitlement>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Entitlement::class.java), emptySet(), "entitlements"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "roles"
    )

    private val nullableContactInfoAdapter: JsonAdapter<ContactInfo?> = moshi.adapter(ContactInfo::class.java, emptySet(), "contactInfo")

    /**
     * javaObjectType asks Moshi for a boxed Integer adapter, so a JSON null can be read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cmeProviderId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referralUrl")

    /**
     * Boolean::class.java is the primitive boolean type, so this adapter reads only non-null
     * values.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "excludeFromAnalytics")

    /**
     * The capacity 38 matches the length of the result: 21 for "GeneratedJsonAdapter(", 16 for
     * "UserInfoResponse" and 1 for ")".
     */
    override fun toString(): String = StringBuilder(38).apply {
        append("GeneratedJsonAdapter(").append("UserInfoResponse").append(')')
    }.toString()

    /**
     * All fields start null, so a missing key stays null. A key that appears twice keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): UserInfoResponse {
        var id: String? = null
        var contract: Contract? = null
        var sponsor: Sponsor? = null
        var entitlements: List<Entitlement>? = null
        var roles: List<String>? = null
        var contactInfo: ContactInfo? = null
        var cmeProviderId: Int? = null
        var referralUrl: String? = null
        var excludeFromAnalytics: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws unexpectedNull, naming both the Kotlin and JSON names.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> contract = contractAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contract", "contract", reader)
                // For the optional fields, a JSON null and a missing key both leave null.
                2 -> sponsor = nullableSponsorAdapter.fromJson(reader)
                3 -> entitlements = nullableListOfEntitlementAdapter.fromJson(reader)
                4 -> roles = nullableListOfStringAdapter.fromJson(reader)
                5 -> contactInfo = nullableContactInfoAdapter.fromJson(reader)
                6 -> cmeProviderId = nullableIntAdapter.fromJson(reader)
                7 -> referralUrl = nullableStringAdapter.fromJson(reader)
                8 -> excludeFromAnalytics = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("excludeFromAnalytics", "excludeFromAnalytics", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops unknown keys together with their whole value, for example
                    // "extra":{"a":1}.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the object ends. A body without
        // excludeFromAnalytics throws missingProperty here.
        return UserInfoResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            contract = contract ?: throw Util.missingProperty("contract", "contract", reader),
            sponsor = sponsor,
            entitlements = entitlements,
            roles = roles,
            contactInfo = contactInfo,
            cmeProviderId = cmeProviderId,
            referralUrl = referralUrl,
            excludeFromAnalytics = excludeFromAnalytics
                ?: throw Util.missingProperty("excludeFromAnalytics", "excludeFromAnalytics", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserInfoResponse?) {
        if (value_ == null) {
            // A null value throws; callers wrap the adapter with nullSafe to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the nine keys in fixed order. With Moshi's default writer, a null value drops its
        // key unless serializeNulls is on.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("contract")
        contractAdapter.toJson(writer, value_.contract)
        writer.name("sponsor")
        nullableSponsorAdapter.toJson(writer, value_.sponsor)
        writer.name("entitlements")
        nullableListOfEntitlementAdapter.toJson(writer, value_.entitlements)
        writer.name("roles")
        nullableListOfStringAdapter.toJson(writer, value_.roles)
        writer.name("contactInfo")
        nullableContactInfoAdapter.toJson(writer, value_.contactInfo)
        writer.name("cmeProviderId")
        nullableIntAdapter.toJson(writer, value_.cmeProviderId)
        writer.name("referralUrl")
        nullableStringAdapter.toJson(writer, value_.referralUrl)
        writer.name("excludeFromAnalytics")
        booleanAdapter.toJson(writer, value_.excludeFromAnalytics)
        writer.endObject()
    }
}
