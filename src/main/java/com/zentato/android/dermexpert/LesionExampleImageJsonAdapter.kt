/*
 * Converts LesionExampleImage to and from a JSON object that holds only an "id" field. Writing
 * emits just that field. Reading skips unknown names and fails unless "id" is present and
 * non-null.
 */
package com.zentato.android.dermexpert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for reading and writing [LesionExampleImage] as a JSON object with a single "id" field.
 */
class LesionExampleImageJsonAdapter(moshi: Moshi) : JsonAdapter<LesionExampleImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  override fun toJson(writer: JsonWriter, value: LesionExampleImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): LesionExampleImage {
    // Stays null until an "id" is read, so a missing field can be told apart from a real zero.
    var id: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "id" and -1 for any other name; a repeated "id" overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LesionExampleImage(
        id = id ?: throw Util.missingProperty("id", "id", reader)
        )
  }

  /**
   * Returns "GeneratedJsonAdapter(LesionExampleImage)"; 40 is only the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("LesionExampleImage").append(')') }
}
