/*
 * Converts a SearchTerm to and from an object keyed by "id", "name", "hlName" and "images", using
 * one child adapter per value type taken from the Moshi passed in. Reading gathers each value into a
 * local. It then builds SearchTerm directly when images was read, or otherwise through a cached
 * reflective constructor that takes a bitmask so the class's own default for images applies.
 * Writing emits all four keys in a fixed order.
 */
package com.zentato.android.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Generated adapter for [SearchTerm].
 */
public class SearchTermJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<SearchTerm>() {

  /**
   * Key order fixes the branch numbers in c: 0 is id, 1 is name, 2 is hlName, 3 is images.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name", "hlName", "images")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Shared by name and hlName, so both reject null the same way.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableImagesAdapter: JsonAdapter<Images?> =
      moshi.adapter(Images::class.java, emptySet(), "images")

  @Volatile
  private var constructorRef: Constructor<SearchTerm>? = null

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("SearchTerm").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchTerm {
    var id: Long? = null
    var name: String? = null
    var hlName: String? = null
    var images: Images? = null
    // Starts with every bit set (-1, 0xffffffff). Bit 3 stays set only while images has not been
    // read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _id = longAdapter.fromJson(reader)
          if (_id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          id = _id
        }
        1 -> {
          val _name = stringAdapter.fromJson(reader)
          if (_name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          name = _name
        }
        2 -> {
          val _hlName = stringAdapter.fromJson(reader)
          if (_hlName == null) {
            throw Util.unexpectedNull("hlName", "hlName", reader)
          }
          hlName = _hlName
        }
        3 -> {
          images = nullableImagesAdapter.fromJson(reader)
          // Clears the default bit of images (bit 3).
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown keys land here and nothing is stored for them. A repeated known key keeps its
          // last value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only images has a default value; once it was read, the primary constructor is used.
    if (mask == 0xfffffff7.toInt()) {
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }
      if (hlName == null) {
        throw Util.missingProperty("hlName", "hlName", reader)
      }
      return SearchTerm(
          id = id,
          name = name,
          hlName = hlName,
          images = images
      )
    }
    // Reached when images was absent. For example, {"id":1,"name":"a","hlName":"b"} leaves mask at
    // -1, so the set bit 3 tells the constructor to use the default for images.
    val constructorRef = this.constructorRef ?:
        SearchTerm::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, String::class.java, Images::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // An absent required key still throws on this path, naming both the property and the key.
    val arg0: Long = id ?: throw Util.missingProperty("id", "id", reader)
    val arg1: String = name ?: throw Util.missingProperty("name", "name", reader)
    val arg2: String = hlName ?: throw Util.missingProperty("hlName", "hlName", reader)
    return constructorRef.newInstance( 
        arg0,
        arg1,
        arg2,
        images,
        mask,
        /* DefaultConstructorMarker */null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchTerm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("hlName")
    stringAdapter.toJson(writer, value_.hlName)
    writer.name("images")
    nullableImagesAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
