/*
 * Reads and writes Category as a JSON object with keys index, id, name and precision, using a
 * Moshi adapter for each field type. fromJson accepts keys in any order, skips unknown ones,
 * rejects explicit nulls and records in a bit mask which keys it saw. If any key is absent, it
 * builds the object through a cached reflective constructor that applies the declared defaults.
 */
package com.zentato.android.dermexpert.ml

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  /**
   * Each name's position is the index that selectName returns, so the order must match the when
   * branches below; unknown keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("index", "id", "name",
      "precision")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "precision")

  @Volatile
  private var cachedConstructor: Constructor<Category>? = null

  override fun toString(): String {
    val result = StringBuilder(30)
        .append("GeneratedJsonAdapter(").append("Category").append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): Category {
    var index: Int? = 0
    var id: Int? = 0
    var name: String? = null
    var precision: Float? = 0f
    // While the n-th constructor parameter is unread, bit n stays set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
          // Clears bit 0 for index; the id, name and precision branches clear bits 1, 2 and 3.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          precision = floatAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("precision", "precision", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, JSON with only id and name leaves mask0 at 0xfffffff9, so the else branch fills
    // in index and precision from their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // Every property was read, so the primary constructor can be used
      Category(
          index!!,
          id!!,
          name!!,
          precision!!
      )
    } else {
      // Reflection call to the synthetic constructor that fills in the defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Category> = this.cachedConstructor ?:
          Category::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, Float::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup is cached, and the field is volatile, so a race only repeats the lookup.
        this.cachedConstructor = it
      }
      // Set bits in mask0 make the constructor ignore the placeholder arguments and use the
      // defaults instead.
      localConstructor.newInstance(
          index,
          id,
          name,
          precision,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("precision")
    floatAdapter.toJson(writer, value_.precision)
    writer.endObject()
  }
}
