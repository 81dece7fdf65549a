/*
 * Converts Bookmark to and from a JSON object with the keys id, diagnosisId, moduleId,
 * diagnosisName and moduleName. Writing emits those keys in a fixed order through one shared int
 * adapter and one shared string adapter. Reading accepts the keys in any order, collects them into
 * nullable locals, and builds the Bookmark only after the object closes. An explicit JSON null and
 * an absent key both throw, so every field is effectively required.
 */
package com.zentato.android.diagnosis

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookmarkJsonAdapter(moshi: Moshi) : JsonAdapter<Bookmark>() {
    /**
     * The position of each key here is the index selectName returns in fromJson, where 0 is id and
     * 4 is moduleName; reordering this list without updating the when branches mismatches the
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "diagnosisId", "moduleId", "diagnosisName", "moduleName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "bookmarkId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "diagnosisName")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Bookmark").append(')')
    }

    /**
     * A null value throws instead of writing JSON null, so callers that may hold null must go
     * through a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: Bookmark?) {
        value?.let {
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, it.bookmarkId)
            writer.name("diagnosisId")
            intAdapter.toJson(writer, it.diagnosisId)
            writer.name("moduleId")
            intAdapter.toJson(writer, it.moduleId)
            writer.name("diagnosisName")
            stringAdapter.toJson(writer, it.diagnosisName)
            writer.name("moduleName")
            stringAdapter.toJson(writer, it.moduleName)
            writer.endObject()

        } ?: run {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun fromJson(reader: JsonReader): Bookmark {
        // Null means the key has not been seen yet, and if a key repeats, the later value
        // overwrites the earlier one.
        var id: Int? = null
        var diagnosisId: Int? = null
        var moduleId: Int? = null
        var diagnosisName: String? = null
        var moduleName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookmarkId",
                    "id", reader)
                1 -> diagnosisId = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("diagnosisId",
                    "diagnosisId", reader)
                2 -> moduleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "moduleId",
                    "moduleId", reader)
                3 -> diagnosisName = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("diagnosisName",
                    "diagnosisName", reader)
                4 -> moduleName = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("moduleName",
                    "moduleName", reader)
                -1 -> {
                    // Keys not in options make selectName return -1, and both the name and its
                    // whole value are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null and raises a missing-property error naming both
        // the Kotlin and the JSON name; for example, an object lacking moduleName fails here even
        // if the other four keys are valid.
        return Bookmark(
            id ?: throw Util.missingProperty("bookmarkId", "id", reader),
            diagnosisId ?: throw Util.missingProperty("diagnosisId", "diagnosisId", reader),
            moduleId ?: throw Util.missingProperty("moduleId", "moduleId", reader),
            diagnosisName ?: throw Util.missingProperty("diagnosisName", "diagnosisName", reader),
            moduleName ?: throw Util.missingProperty("moduleName", "moduleName", reader)
        )
    }
}
