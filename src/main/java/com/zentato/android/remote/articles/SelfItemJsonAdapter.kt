/*
 * Converts between a JSON object holding one "href" string and a SelfItem, in both directions.
 * fromJson walks the object's names and records in the bit mask mask0 which constructor parameters
 * it found. It then picks either the primary constructor or a defaults-aware constructor found by
 * reflection. toJson always writes the single href field.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SelfItemJsonAdapter(moshi: Moshi) : JsonAdapter<SelfItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "href")

  @Volatile
  private var constructorRef: Constructor<SelfItem>? = null

  override fun fromJson(reader: JsonReader): SelfItem {
    var href: String? = null
    // mask0 starts with every bit set, and each parameter that is read clears its own bit, so if
    // bit 0 is still set, href never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for href fails here instead of producing a null property, and a repeated
          // href overwrites the earlier value.
          href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href",
              reader)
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
    // Reading href turns -1 into 0xfffffffe, which is the only value that takes the
    // direct-constructor branch.
    if (mask0 == 0xfffffffe.toInt()) {
      // Every parameter was read, so the primary constructor can be used directly.
      return SelfItem(href as String)
    } else {
      // Missing parameters take their defaults through the synthetic constructor.
      @Suppress("UNCHECKED_CAST")
      var constructor = constructorRef
      // The reflective constructor is looked up on first need and cached in constructorRef, and
      // @Volatile lets other threads see the stored reference.
      if (constructor == null) {
        constructor =
            SelfItem::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      }
      // The mask's set bit tells the constructor to apply SelfItem's own default for href, so the
      // null passed for it is not used.
      return constructor.newInstance(href, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SelfItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    stringAdapter.toJson(writer, value.href)
    writer.endObject()
  }

  /**
   * Capacity 30 is the exact length of "GeneratedJsonAdapter(SelfItem)", which is 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SelfItem").append(')')
    }
}
