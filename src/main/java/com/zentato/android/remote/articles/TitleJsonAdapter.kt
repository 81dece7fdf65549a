/*
 * Maps the JSON object {"rendered": ...} to a Title whose property is renderedTitle, and back
 * again. Reading records in mask0 whether the field arrived, then chooses the direct constructor
 * or the defaults-aware constructor to match. Writing always emits the one field.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TitleJsonAdapter(moshi: Moshi) : JsonAdapter<Title>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rendered")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "renderedTitle")

  @Volatile
  private var constructorRef: Constructor<Title>? = null

  override fun fromJson(reader: JsonReader): Title {
    var renderedTitle: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The error names both the Kotlin property and the JSON key, because they differ here.
          renderedTitle = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("renderedTitle", "rendered", reader)
          // Clearing bit 0 turns mask0 from -1 into 0xfffffffe, the value that the completeness
          // check below looks for.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // If "rendered" never appeared, mask0 stays -1 and construction falls to the branch that lets
    // Title supply its own default.
    if (mask0 == 0xfffffffe.toInt()) {
      // Every parameter was read, so the primary constructor can be used directly.
      return Title(renderedTitle as String)
    } else {
      // Missing parameters take their defaults through the synthetic constructor.
      @Suppress("UNCHECKED_CAST")
      var constructor = constructorRef
      if (constructor == null) {
        // The signature lists the real parameter, then an int mask, then the marker type that
        // identifies the synthetic constructor.
        constructor =
            Title::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      }
      // renderedTitle is null on this path, and the set bit 0 tells the constructor to use the
      // default in its place.
      return constructor.newInstance(renderedTitle, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Title?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rendered")
    stringAdapter.toJson(writer, value.renderedTitle)
    writer.endObject()
  }

  /**
   * 27 is the exact length of "GeneratedJsonAdapter(Title)".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Title").append(')')
    }
}
