/*
 * Converts AuthorItem objects to and from JSON objects with the keys href and embeddable. Strings
 * and booleans each go through their own delegate adapter. fromJson tracks in a bit mask which
 * keys were seen and uses the mask to choose between the plain constructor and the defaults
 * constructor. toJson hands off to writeItem.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthorItemJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorItem>() {
  /**
   * Index 0 maps to href and index 1 to embeddable, and the when branches in fromJson use these
   * positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("href", "embeddable")

  /**
   * This stays null until the first object that lacks a key, then caches the reflective lookup for
   * later reads.
   */
  @Volatile
  private var constructorRef: Constructor<AuthorItem>? = null

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "href")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "embeddable")

  override fun toJson(writer: JsonWriter, value: AuthorItem?) {
    writeItem(writer, value)
  }

  override fun fromJson(reader: JsonReader): AuthorItem {
    // When the key is absent, this false goes to the defaults constructor. Its mask bit stays set,
    // so the declared default applies anyway.
    var embeddable: Boolean? = false
    reader.beginObject()
    // A set bit means the matching parameter is still unread. Clearing bit 0 marks href and
    // clearing bit 1 marks embeddable.
    var mask0 = -1
    var href: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          href = stringAdapter.fromJson(reader)
          if (href == null) {
            throw Util.unexpectedNull("href", "href", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          embeddable = booleanAdapter.fromJson(reader)
          // A JSON null for embeddable throws, whereas omitting the key falls back to the default
          // false.
          if (embeddable == null) {
            throw Util.unexpectedNull("embeddable", "embeddable", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name and its entire value are consumed, so extra server fields are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xfffffffc means both bits were cleared, so the non-null assertions below cannot
    // fail.
    return if (mask0 == 0xfffffffc.toInt()) {
      // Every parameter was read: call the primary constructor directly
      AuthorItem(
        href = href!!,
        embeddable = embeddable!!
      )
    } else {
      // At least one parameter absent: reflectively invoke defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AuthorItem> = this.constructorRef ?:
          AuthorItem::class.java.getDeclaredConstructor(String::class.java, Boolean::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // If only href was read, the mask is 0xfffffffe. Bit 1 is still set, so embeddable takes its
      // default. The final null fills the marker parameter.
      localConstructor.newInstance(
        href,
        embeddable,
        mask0,
        null
      )
    }
  }

  /**
   * A null item throws rather than producing JSON null. Both keys are always written, href first.
   */
  public fun writeItem(writer: JsonWriter, item: AuthorItem?): Unit {
    if (item == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    stringAdapter.toJson(writer, item.href)
    writer.name("embeddable")
    booleanAdapter.toJson(writer, item.embeddable)
    writer.endObject()
  }

  /**
   * The capacity of 32 matches GeneratedJsonAdapter(AuthorItem): 21 + 10 + 1 characters.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AuthorItem").append(')') }
}
