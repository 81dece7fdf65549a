/*
 * Converts a Finding to and from a JSON object, following the same pattern as DiagnosisJsonAdapter
 * with a third, Boolean field. On read, keys may arrive in any order and the last occurrence of a
 * key wins. On write, it always emits required, findingId and confidence in that order.
 */
package com.zentato.android.remote.recentItems

import com.squareup.moshi.internal.Util
import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FindingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Finding>() {
    /**
     * Indexes 0, 1 and 2 in c match this order; -1 is any other name, whose value is passed over.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("required", "findingId", "confidence")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf<Nothing?>(), "required")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf<Nothing?>(), "findingId")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, setOf<Nothing?>(), "confidence")

    /**
     * Capacity 29 matches GeneratedJsonAdapter(Finding): 21 prefix characters, 7 for the name and
     * 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("Finding").append(')')
        }

    override fun fromJson(reader: JsonReader): Finding {
        var required: Boolean? = null
        var findingId: Int? = null
        var confidence: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a null value is rejected at once; false is a valid value
                    // and is kept.
                    required =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("required", "required", reader)
                }

                1 -> {
                    findingId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("findingId", "findingId", reader)
                }

                2 -> {
                    confidence =
                        floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("confidence", "confidence", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required, so any key still unseen after the loop makes the matching
        // Util.missingProperty call raise, checked in field order.
        return Finding(
            required = required
                ?: throw Util.missingProperty("required", "required", reader),
            findingId = findingId
                ?: throw Util.missingProperty("findingId", "findingId", reader),
            confidence = confidence
                ?: throw Util.missingProperty("confidence", "confidence", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Finding?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every field, including a false required flag, so the output always carries all
        // three keys.
        writer.beginObject()
        writer.name("required")
        booleanAdapter.toJson(writer, value_.required)
        writer.name("findingId")
        intAdapter.toJson(writer, value_.findingId)
        writer.name("confidence")
        floatAdapter.toJson(writer, value_.confidence)
        writer.endObject()
    }
}
