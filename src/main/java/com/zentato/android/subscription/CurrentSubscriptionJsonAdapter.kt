/*
 * Converts CurrentSubscription to and from a JSON object by matching keys against a fixed option
 * table and handing each value to a type adapter taken from the given Moshi. fromJson gathers
 * values in locals and builds the object only after the JSON object closes, so keys may arrive in
 * any order. toJson always writes all six keys in one fixed order.
 */
package com.zentato.android.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class CurrentSubscriptionJsonAdapter internal constructor(moshi: Moshi) :
    JsonAdapter<CurrentSubscription>() {

    /**
     * The order of these strings sets the indices that selectName returns and fromJson switches
     * on, so reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "start",
            "end",
            "products",
            "next-bill",
            "provider",
            "status"
        )

    /**
     * Shared by the start and end keys, since both are Date; it parses whatever Date format the
     * given Moshi has registered.
     */
    private val subscriptionStartDateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java, emptySet(),
            "subscriptionStartDate"
        )

    private val productsAdapter: JsonAdapter<List<Products>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Products::class.java
            ),
            emptySet(),
            "products"
        )

    private val renewDataAdapter: JsonAdapter<SubscriptionRenewData> =
        moshi.adapter(
            SubscriptionRenewData::class.java, emptySet(),
            "renewData"
        )

    /**
     * Also reads and writes the status key, since it too is a String.
     */
    private val providerAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "provider"
        )

    override fun toString(): String = "GeneratedJsonAdapter(CurrentSubscription)"

    override fun fromJson(reader: JsonReader): CurrentSubscription {
        reader.beginObject()
        // Every field starts as null, so a key missing from the JSON yields a null property, and a
        // key seen twice keeps its last value.
        var subscriptionStartDate: Date? = null
        var subscriptionEndDate: Date? = null
        var products: List<Products>? = null
        var renewData: SubscriptionRenewData? = null
        var provider: String? = null
        var status: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subscriptionStartDate = subscriptionStartDateAdapter.fromJson(reader)

                1 -> subscriptionEndDate = subscriptionStartDateAdapter.fromJson(reader)

                2 -> products = productsAdapter.fromJson(reader)

                3 -> renewData = renewDataAdapter.fromJson(reader)

                4 -> provider = providerAdapter.fromJson(reader)

                5 -> status = providerAdapter.fromJson(reader)

                -1 -> {
                    // Index -1 means the key is not in options; its name and value are skipped, so
                    // unknown fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CurrentSubscription(
            subscriptionStartDate = subscriptionStartDate,
            subscriptionEndDate = subscriptionEndDate,
            products = products,
            renewData = renewData,
            provider = provider,
            status = status
        )
    }

    /**
     * A null object throws instead of writing JSON null; null properties are passed to each
     * sub-adapter as they are.
     */
    override fun toJson(writer: JsonWriter, value_: CurrentSubscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        subscriptionStartDateAdapter.toJson(writer, value_.subscriptionStartDate)
        writer.name("end")
        subscriptionStartDateAdapter.toJson(writer, value_.subscriptionEndDate)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("next-bill")
        renewDataAdapter.toJson(writer, value_.renewData)
        writer.name("provider")
        providerAdapter.toJson(writer, value_.provider)
        writer.name("status")
        providerAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
