/*
 * Converts Guid to and from a JSON object with the single key rendered. fromJson clears bit 0 of a
 * mask when the key appears. It then uses either the plain constructor or a cached reflective
 * defaults constructor, so an absent key yields the Kotlin default value.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GuidJsonAdapter(moshi: Moshi) : JsonAdapter<Guid>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rendered")

  private val renderedAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "rendered")

  @Volatile
  private var constructorCache: Constructor<Guid>? = null

  override fun toJson(writer: JsonWriter, value: Guid?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rendered")
    renderedAdapter.toJson(writer, value.rendered)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Guid {
    var rendered: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws here, while an absent key falls back to the default instead.
          rendered = renderedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rendered", "rendered",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared is -2, which means rendered was read; the cast holds only in that
    // case.
    return if (mask == -2) {
      Guid(
          rendered = rendered as String
      )
    } else {
      val localConstructor: Constructor<Guid> = this.constructorCache ?:
          Guid::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // With mask -1, the set bit makes the constructor ignore the null rendered value and use its
      // default.
      localConstructor.newInstance(
          rendered, 
          mask, 
          null
      )
    }
  }

  /**
   * 26 is the exact length of the returned text.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Guid").append(')')
    }
}
