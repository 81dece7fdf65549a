/*
 * Reads and writes ZentaToSubscriptionResponse with Moshi. The single "googleProducts" key is
 * parsed as a list, and each element goes through the ZentaToSubscriptionInfo adapter that Moshi
 * resolves. Unlike the product fields, the list is required: reading fails on both a null value
 * and a missing key.
 */
package com.zentato.android.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ZentaToSubscriptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ZentaToSubscriptionResponse>()
{
    private val options: JsonReader.Options =
        JsonReader.Options.of("googleProducts")

    /**
     * A parameterized List type is requested so that Moshi builds a collection adapter around the
     * element adapter.
     */
    private val subsAdapter: JsonAdapter<List<ZentaToSubscriptionInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ZentaToSubscriptionInfo::class.java
            ),
            emptySet(),
            "subs"
        )

    override fun fromJson(reader: JsonReader): ZentaToSubscriptionResponse
    {
        var subs: List<ZentaToSubscriptionInfo>? = null
        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                // An explicit null value throws unexpectedNull, naming both the property and the
                // JSON key.
                0 -> subs = subsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("subs", "googleProducts", reader)

                -1 ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // subs is only still null here if the key never appeared, so in that case missingProperty
        // is thrown.
        @Suppress("SENSELESS_COMPARISON")
        return ZentaToSubscriptionResponse(
            subs = subs ?: throw Util.missingProperty(
                "subs",
                "googleProducts",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ZentaToSubscriptionResponse?)
    {
        writeResponse(writer, value)
    }

    fun writeResponse(writer: JsonWriter, response: ZentaToSubscriptionResponse?)
    {
        // Writing a null response throws instead of emitting a JSON null.
        response ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("googleProducts")
        subsAdapter.toJson(writer, response.subs)
        writer.endObject()
    }

    override fun toString(): String
    {
        return "GeneratedJsonAdapter(ZentaToSubscriptionResponse)"
    }
}
