/*
 * Reads and writes DiagnosisBookmark as a JSON object with the integer keys moduleId and
 * diagnosisId, sending both values through a single Int adapter taken from the given Moshi.
 * fromJson accepts the keys in any order, skips unknown ones and requires both. toJson always
 * writes moduleId first and diagnosisId second.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class DiagnosisBookmarkJsonAdapter(moshi: Moshi): JsonAdapter<DiagnosisBookmark>() {
    /**
     * Index 0 and index 1 map to the first two branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "moduleId",
        "diagnosisId"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "moduleId"
    )

    override fun fromJson(reader: JsonReader): DiagnosisBookmark {
        var moduleId: Int? = null
        var diagnosisId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws immediately.
                0 -> moduleId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("moduleId", "moduleId", reader)
                1 -> diagnosisId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("diagnosisId", "diagnosisId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checked after endObject. For example, {"moduleId":3} reaches this point and fails on
        // diagnosisId.
        if (moduleId == null) throw Util.missingProperty("moduleId", "moduleId", reader)
        if (diagnosisId == null) throw Util.missingProperty("diagnosisId", "diagnosisId", reader)

        return DiagnosisBookmark(moduleId, diagnosisId)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DiagnosisBookmark?) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("moduleId")
        intAdapter.toJson(writer, value_.moduleId)
        writer.name("diagnosisId")
        intAdapter.toJson(writer, value_.diagnosisId)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(DiagnosisBookmark)".length).let {
            StringBuilder(it).apply {
                append("GeneratedJsonAdapter(").append("DiagnosisBookmark").append(')')
            }.toString()
        }
    }
}
