/*
 * Converts a Diagnosis to and from a JSON object. On read, keys may come in any order, and each
 * field is kept in a nullable local until the loop ends, so a repeated key keeps its last value.
 * On write, it always emits diagnosisId and then confidence.
 */
package com.zentato.android.remote.recentItems

import com.squareup.moshi.internal.Util
import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiagnosisJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Diagnosis>() {
    /**
     * The branch numbers in c follow this name order, 0 for diagnosisId and 1 for confidence; -1
     * covers any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("diagnosisId", "confidence")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf<Nothing?>(), "diagnosisId")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, setOf<Nothing?>(), "confidence")

    /**
     * Capacity 31 is the exact length of GeneratedJsonAdapter(Diagnosis): 21 for the prefix, 9 for
     * the name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("Diagnosis").append(')')
        }

    override fun fromJson(reader: JsonReader): Diagnosis {
        var diagnosisId: Int? = null
        var confidence: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a null value fails here at once, not after the
                    // loop.
                    diagnosisId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("diagnosisId", "diagnosisId", reader)
                }

                1 -> {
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

        // A key that never appeared leaves its local null, so the Util.missingProperty call raises for it; both
        // fields are required.
        return Diagnosis(
            diagnosisId = diagnosisId
                ?: throw Util.missingProperty("diagnosisId", "diagnosisId", reader),
            confidence = confidence
                ?: throw Util.missingProperty("confidence", "confidence", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Diagnosis?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("diagnosisId")
        intAdapter.toJson(writer, value_.diagnosisId)
        writer.name("confidence")
        floatAdapter.toJson(writer, value_.confidence)
        writer.endObject()
    }
}
