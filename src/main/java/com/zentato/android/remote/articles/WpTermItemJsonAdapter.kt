/*
 * Reads and writes WpTermItem JSON with three keys, sharing one String adapter between taxonomy
 * and href. fromJson tracks the keys it sees in a bitmask and builds the item directly when all
 * three appear. Otherwise it uses a cached reflective constructor that applies the data class
 * defaults. An explicit JSON null for any key throws instead of falling back to a default.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WpTermItemJsonAdapter(moshi: Moshi) : JsonAdapter<WpTermItem>() {
  /**
   * Index order here must match the when branches and mask bits 1, 2 and 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("taxonomy", "href", "embeddable")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "taxonomy")

  /**
   * javaPrimitiveType asks for the primitive boolean adapter, matching the non-null Boolean
   * property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "embeddable")

  @Volatile
  private var constructorRef: Constructor<WpTermItem>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WpTermItem").append(')')
  }

  override fun fromJson(reader: JsonReader): WpTermItem {
    // This initial false is not what fills a missing key: when the key is absent its mask bit
    // stays set and the constructor applies the declared default.
    var embeddable: Boolean? = false
    var mask0 = -1
    var taxonomy: String? = null
    var href: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A present key with a JSON null value fails here rather than falling back to the
            // default.
            taxonomy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxonomy",
                "taxonomy", reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href",
                reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            embeddable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("embeddable",
                "embeddable", reader)
            mask0 = mask0 and 4.inv()
        }
        -1 -> {
            // Unknown name: skip it along with its value.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 is -1 with bits 0 to 2 cleared, which is reached only when all three keys were
    // read.
    if (mask0 == (0xFFFFFFF8).toInt()) {
      // Every property was present, so the primary constructor can be used.
      return WpTermItem(
          taxonomy = taxonomy!!,
          href = href!!,
          embeddable = embeddable!!
      )
    } else {
      // Example: a body with only href leaves mask0 at 0xFFFFFFFD, so taxonomy and embeddable take
      // their declared defaults through the defaults constructor.
      val localConstructor = this.constructorRef
      val constructor = localConstructor ?: WpTermItem::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      val result = constructor.newInstance(
          taxonomy,
          href,
          embeddable,
          mask0,
          null
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, `value`: WpTermItem?): Unit {
      writeItem(writer, value)
  }

  /**
   * Throws on a null item rather than writing JSON null; all three keys are always written.
   */
  fun writeItem(writer: JsonWriter, item: WpTermItem?) {
    if (item == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taxonomy")
    stringAdapter.toJson(writer, item.taxonomy)
    writer.name("href")
    stringAdapter.toJson(writer, item.href)
    writer.name("embeddable")
    booleanAdapter.toJson(writer, item.embeddable)
    writer.endObject()
  }
}
