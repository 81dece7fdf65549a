/*
 * Reads and writes a RecentsResponse as a JSON object with the single key "data", whose value is a
 * list of Recent items, each decoded by the Recent adapter that Moshi resolves. Other keys are
 * skipped, and no key is required: an empty object yields a response with a null list.
 */
package com.zentato.android.remote.recentItems

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentsResponse>() {
    private val options = JsonReader.Options.of("data")
    /**
     * Built as the parameterized type List<Recent>, so Moshi supplies a list adapter that
     * delegates each element.
     */
    private val recentsAdapter: JsonAdapter<List<Recent>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Recent::class.java), emptySet(), "recents")

    override fun toJson(writer: JsonWriter, value: RecentsResponse?) {
        writeRecentsResponse(writer, value)
    }

    override fun fromJson(reader: JsonReader): RecentsResponse {
        reader.beginObject()
        var recents: List<Recent>? = null

        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated "data" key overwrites the earlier list.
                    recents = this.recentsAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        return RecentsResponse(recents)
    }

    fun writeRecentsResponse(writer: JsonWriter, value_: RecentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("data")
            this.recentsAdapter.toJson(writer, value_.recents)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val typeName = "RecentsResponse"
        // A capacity of 37 equals 21 + 15 + 1, the length of the finished string.
        val builder = java.lang.StringBuilder(37).append("GeneratedJsonAdapter(")
        return builder.append(typeName).append(')').toString()
    }
}
