/*
 * Converts BookmarkedDiagnosisResponse to and from JSON while keeping the data class's default
 * values. While reading, each of id, diagnosisId and moduleId clears its own bit in a mask when it
 * arrives. If all three arrived, the normal constructor runs. Otherwise a reflectively found
 * defaults constructor receives the mask, so Kotlin substitutes the declared defaults for the
 * missing fields. That constructor is looked up once and cached in a field.
 */
package com.zentato.android.diagnosis

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookmarkedDiagnosisResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookmarkedDiagnosisResponse>() {
    @Volatile private var _constructorRef: Constructor<BookmarkedDiagnosisResponse>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "diagnosisId", "moduleId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "bookmarkId")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BookmarkedDiagnosisResponse").append(')')
    }

    override fun toJson(writer: JsonWriter, value: BookmarkedDiagnosisResponse?) {
        value?.let {
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, it.bookmarkId)
            writer.name("diagnosisId")
            intAdapter.toJson(writer, it.diagnosisId)
            writer.name("moduleId")
            intAdapter.toJson(writer, it.moduleId)
            writer.endObject()

        } ?: run {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun fromJson(reader: JsonReader): BookmarkedDiagnosisResponse {
        // These are placeholders: for any field whose mask bit stays set, the defaults constructor
        // ignores the passed value and uses the declared default instead.
        var bookmarkId = 0
        var diagnosisId = 0
        var moduleId = 0
        // -1 has every bit set; clearing bits 1, 2 and 4 for the three keys leaves -8, which is
        // the all-present case.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    bookmarkId =  intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("bookmarkId",
                        "id", reader)
                    // Clearing bit 1 marks bookmarkId as supplied; for example, after only id, the
                    // mask goes from -1 to -2.
                    mask = mask and 1.inv()
                }
                1 -> {
                    diagnosisId =  intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("diagnosisId",
                        "diagnosisId", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    moduleId =  intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("moduleId",
                        "moduleId", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties present: call the constructor directly; otherwise use the
        // synthetic defaults constructor with the mask of missing properties.
        return when (mask) {
            -8 -> BookmarkedDiagnosisResponse(
                bookmarkId,
                diagnosisId,
                moduleId
            )
            else -> {
                // Example: with only id and moduleId present, the mask is -1 & ~1 & ~4 = -6, so
                // bit 2 is still set and diagnosisId takes its default. The parameter list of
                // three ints, the mask int and the marker matches the synthetic constructor Kotlin
                // generates for default arguments.
                val localConstructor: Constructor<BookmarkedDiagnosisResponse> =
                    this._constructorRef ?: BookmarkedDiagnosisResponse::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this._constructorRef = it }
                // The trailing null fills the DefaultConstructorMarker slot, which exists only to
                // keep this signature distinct.
                localConstructor.newInstance(bookmarkId, diagnosisId, moduleId, mask, null)
            }
        }
    }
}
