/*
 * Converts Caption to and from a JSON object that holds one rendered string. fromJson reads that
 * key when present, skips everything else, and uses a one-bit mask to decide whether the default
 * must fill in. toJson goes through writeCaption, which always writes the key.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CaptionJsonAdapter(moshi: Moshi) : JsonAdapter<Caption>() {
  /**
   * The only known name is rendered, at index 0. Every other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rendered")

  /**
   * This caches the reflective constructor used when rendered is absent.
   */
  @Volatile
  private var constructorRef: Constructor<Caption>? = null

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rendered")

  override fun toJson(writer: JsonWriter, value: Caption?) {
    writeCaption(writer, value)
  }

  override fun fromJson(reader: JsonReader): Caption {
    reader.beginObject()
    // Only bit 0 matters here. It is cleared once rendered is read.
    var mask0 = -1
    var rendered: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rendered = stringAdapter.fromJson(reader)
          if (rendered == null) {
            throw Util.unexpectedNull("rendered", "rendered", reader)
          }
          // -1 with bit 0 cleared gives 0xfffffffe, the value checked after the loop.
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Here 0xfffffffe means rendered was present. Any other value means it was missing and the
    // default is used.
    return if (mask0 == 0xfffffffe.toInt()) {
      // Every parameter was read: call the primary constructor directly
      Caption(
        rendered = rendered!!
      )
    } else {
      // At least one parameter absent: reflectively invoke defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Caption> = this.constructorRef ?:
          Caption::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // With the mask still -1, bit 0 is set, so the null rendered is replaced by the declared
      // default. The last null fills the marker argument.
      localConstructor.newInstance(
        rendered,
        mask0,
        null
      )
    }
  }

  /**
   * Rejects a null caption rather than emitting JSON null, then writes the single rendered key.
   */
  public fun writeCaption(writer: JsonWriter, caption: Caption?): Unit {
    if (caption == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rendered")
    stringAdapter.toJson(writer, caption.rendered)
    writer.endObject()
  }

  /**
   * The capacity of 29 equals the length of GeneratedJsonAdapter(Caption).
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Caption").append(')') }
}
