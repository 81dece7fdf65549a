/*
 * Converts SubscriptionRenewData to and from JSON with Moshi's streaming API. fromJson reads the
 * three known keys into locals and skips all others, so a missing or null field simply stays null.
 * toJson writes all three keys in a fixed order. The date's text format depends on whatever Date
 * adapter the supplied Moshi instance provides.
 */
package com.zentato.android.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class SubscriptionRenewDataJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionRenewData>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of( "amount",
            "currency",
            "date")

    
    /**
     * The boxed Double type is requested so the adapter can yield null for amount.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "amount")

    
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "currency")

    
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "date")

    
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SubscriptionRenewData").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionRenewData {
        var amount: Double? = null
        var currency: String? = null
        var date: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 is amount, 1 is currency, 2 is date.
            when (reader.selectName(options)) {
                0 -> amount = doubleAdapter.fromJson(reader)
                1 -> currency = stringAdapter.fromJson(reader)
                2 -> date = dateAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value of an unrecognised key keeps the reader
                    // aligned for the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionRenewData(amount, currency, date)
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionRenewData?) {
        // A null value throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
