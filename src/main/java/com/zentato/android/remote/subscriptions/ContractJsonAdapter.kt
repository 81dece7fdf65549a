/*
 * Converts Contract to and from a JSON object with two required integer keys, id and typeId.
 * Reading matches keys by index and rejects an explicit null at once. After the loop it checks
 * that both keys appeared. Writing always emits both keys in order.
 */
package com.zentato.android.remote.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContractJsonAdapter(moshi: Moshi) : JsonAdapter<Contract>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "typeId")

    /**
     * One Int adapter serves both keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Contract {
        reader.beginObject()
        var id: Int? = null
        var typeId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id fails here and names the key, instead of leaving the slot
                // empty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> typeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId", "typeId",
                        reader)
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and throws missingProperty, so {"id":1}
        // alone fails on typeId.
        return Contract(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                typeId = typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Contract?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("typeId")
        intAdapter.toJson(writer, value_.typeId)
        writer.endObject()
    }

    /**
     * Capacity 30 fits "GeneratedJsonAdapter(Contract)": 21 + 8 + 1 characters.
     */
    override fun toString(): String = StringBuilder(30)
            .append("GeneratedJsonAdapter(").append("Contract").append(')').toString()
}
