/*
 * Converts AboutItem to and from JSON using Moshi's streaming reader and writer, matching the
 * single href key through a prebuilt options table. fromJson records in a bit mask whether href
 * was seen. It then picks between the plain constructor and Kotlin's default-argument constructor,
 * which it looks up by reflection once and caches. toJson always writes href and rejects a null
 * value.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AboutItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AboutItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "href")

  /**
   * Volatile, so a constructor stored by one thread is seen by others; two threads racing on the
   * first lookup both store the same constructor.
   */
  @Volatile
  private var constructor: Constructor<AboutItem>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AboutItem").append(')') }

  override fun fromJson(reader: JsonReader): AboutItem {
    var href: String? = null
    // Each set bit marks a parameter that should take its default; -1 starts with every parameter
    // defaulted until a key clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Equals ~1 only when href was read, so the primary constructor runs; if href was missing,
    // mask0 stays -1 and the reflective call makes href the empty default.
    if (mask0 == 0x00000001.inv()) {
      return AboutItem(
        href = href!!
      )
    } else {
      val localConstructor = this.constructor
      return if (localConstructor == null) {
        val constructor = AboutItem::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructor = constructor
        constructor.newInstance(href, mask0, null)
      } else {
        localConstructor.newInstance(href, mask0, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: AboutItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("href")
    stringAdapter.toJson(writer, value.href)
    writer.endObject()
  }
}
