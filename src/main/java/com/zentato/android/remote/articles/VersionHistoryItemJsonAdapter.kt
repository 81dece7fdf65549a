/*
 * Translates VersionHistoryItem to and from a JSON object with "count" and "href". Each field that
 * is read clears its own bit in mask0: bit 0 for count and bit 1 for href. Once the object ends,
 * only a mask with both bits cleared uses the primary constructor. Any other mask goes to a cached
 * reflective constructor, which fills the absent fields with 0 or "".
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VersionHistoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<VersionHistoryItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "href")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "href")

  @Volatile
  private var constructorRef: Constructor<VersionHistoryItem>? = null

  override fun fromJson(reader: JsonReader): VersionHistoryItem {
    // count starts at 0 rather than null so that the primitive int slot of the reflective
    // constructor always receives a value, and the mask decides whether that value is used.
    var count: Int? = 0
    var href: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href",
              reader)
          // This clears bit 1, because bit 0 belongs to count.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Example: JSON holding only count leaves 0xfffffffe, which fails this test, so the else
    // branch runs with bit 1 still set and href becomes "". Reading both fields leaves 0xfffffffc.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every parameter was read, so the primary constructor can be used directly.
      return VersionHistoryItem(count as Int, href as String)
    } else {
      // Missing parameters take their defaults through the synthetic constructor.
      @Suppress("UNCHECKED_CAST")
      var constructor = constructorRef
      if (constructor == null) {
        constructor =
            VersionHistoryItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      }
      return constructor.newInstance(count, href, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: VersionHistoryItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    // Both fields are always written, defaults included, so a round trip keeps a count of 0 and an
    // empty href explicit.
    intAdapter.toJson(writer, value.count)
    writer.name("href")
    stringAdapter.toJson(writer, value.href)
    writer.endObject()
  }

  /**
   * 40 is the exact length of "GeneratedJsonAdapter(VersionHistoryItem)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VersionHistoryItem").append(')')
    }
}
