/*
 * Reads and writes WpAttachmentItem as a JSON object holding one "href" string. Parsing records in
 * mask0 whether href was seen. An object without href still builds an item through the reflective
 * constructor, where href takes its "" default. An explicit null for href is rejected instead.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WpAttachmentItemJsonAdapter(moshi: Moshi) : JsonAdapter<WpAttachmentItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "href")

  @Volatile
  private var constructorRef: Constructor<WpAttachmentItem>? = null

  override fun fromJson(reader: JsonReader): WpAttachmentItem {
    var href: String? = null
    // -1 has every bit set, meaning that no parameter has been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If href appears twice, the last value wins, and the mask bit is already cleared by the
          // first.
          href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed, because skipping only the name would leave its value to be read
          // as the next name.
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Example: {"href":"x"} gives 0xfffffffe and takes the direct path, while {} leaves -1 and
    // builds WpAttachmentItem("") by reflection.
    if (mask0 == 0xfffffffe.toInt()) {
      // Every parameter was read, so the primary constructor can be used directly.
      return WpAttachmentItem(href as String)
    } else {
      // Missing parameters take their defaults through the synthetic constructor.
      @Suppress("UNCHECKED_CAST")
      var constructor = constructorRef
      if (constructor == null) {
        // The constructor is looked up on the first object that lacks href and is reused from
        // constructorRef afterwards.
        constructor =
            WpAttachmentItem::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      }
      return constructor.newInstance(href, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: WpAttachmentItem?) {
    if (value == null) {
      // Writing requires a non-null value, so callers with nullable values wrap the adapter with
      // nullSafe(), as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    stringAdapter.toJson(writer, value.href)
    writer.endObject()
  }

  /**
   * 38 is the exact length of "GeneratedJsonAdapter(WpAttachmentItem)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WpAttachmentItem").append(')')
    }
}
