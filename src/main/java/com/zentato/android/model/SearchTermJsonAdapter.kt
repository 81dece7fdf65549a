/*
 * Converts a SearchTerm to and from an object keyed by "id", "name", "hlName" and "images", using
 * one child adapter per value type taken from the t_2 passed in. Reading gathers each value into a
 * local. It then builds SearchTerm directly when images was read, or otherwise through a cached
 * reflective constructor that takes a bitmask so the class's own default for images applies.
 * Writing emits all four keys in a fixed order.
 */
package com.zentato.android.model

import app.json.b_2
import qc.c1_2
import app.reflect.h_2
import app.reflect.m_2
import app.reflect.q_2
import app.reflect.t_2
import java.lang.reflect.Constructor

/**
 * Generated adapter for [SearchTerm].
 */
public class SearchTermJsonAdapter(
        moshi: t_2,
) : h_2<SearchTerm>() {

  /**
   * Key order fixes the branch numbers in c: 0 is id, 1 is name, 2 is hlName, 3 is images.
   */
  private val options: m_2.b_2 = m_2.b_2.a("id",
      "name", "hlName", "images")

  private val longAdapter: h_2<Long> = moshi.f(Long::class.javaPrimitiveType, c1_2.d(),
      "id")

  /**
   * Shared by name and hlName, so both reject null the same way.
   */
  private val stringAdapter: h_2<String> = moshi.f(String::class.java, c1_2.d(),
      "name")

  private val nullableImagesAdapter: h_2<Images?> =
      moshi.f(Images::class.java, c1_2.d(), "images")

  @Volatile
  private var constructorRef: Constructor<SearchTerm>? = null

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("SearchTerm").append(')')
  }

  override fun c(reader: m_2): SearchTerm {
    var id: Long? = null
    var name: String? = null
    var hlName: String? = null
    var images: Images? = null
    // Starts with every bit set (-1, 0xffffffff). Bit 3 stays set only while images has not been
    // read.
    var mask = -1
    reader.b()
    while (reader.i()) {
      when (reader.I(options)) {
        0 -> {
          val _id = longAdapter.c(reader)
          if (_id == null) {
            throw b_2.x("id", "id", reader)
          }
          id = _id
        }
        1 -> {
          val _name = stringAdapter.c(reader)
          if (_name == null) {
            throw b_2.x("name", "name", reader)
          }
          name = _name
        }
        2 -> {
          val _hlName = stringAdapter.c(reader)
          if (_hlName == null) {
            throw b_2.x("hlName", "hlName", reader)
          }
          hlName = _hlName
        }
        3 -> {
          images = nullableImagesAdapter.c(reader)
          // Clears the default bit of images (bit 3).
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown keys land here and nothing is stored for them. A repeated known key keeps its
          // last value.
          reader.K()
          reader.M()
        }
      }
    }
    reader.f()
    // Only images has a default value; once it was read, the primary constructor is used.
    if (mask == 0xfffffff7.toInt()) {
      if (id == null) {
        throw b_2.o("id", "id", reader)
      }
      if (name == null) {
        throw b_2.o("name", "name", reader)
      }
      if (hlName == null) {
        throw b_2.o("hlName", "hlName", reader)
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
            b_2.c).also { this.constructorRef = it }
    // An absent required key still throws on this path, naming both the property and the key.
    val arg0: Long = id ?: throw b_2.o("id", "id", reader)
    val arg1: String = name ?: throw b_2.o("name", "name", reader)
    val arg2: String = hlName ?: throw b_2.o("hlName", "hlName", reader)
    return constructorRef.newInstance( 
        arg0,
        arg1,
        arg2,
        images,
        mask,
        /* DefaultConstructorMarker */null
    )
  }

  override fun g(writer: q_2, value_: SearchTerm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.l("id")
    longAdapter.g(writer, value_.id)
    writer.l("name")
    stringAdapter.g(writer, value_.name)
    writer.l("hlName")
    stringAdapter.g(writer, value_.hlName)
    writer.l("images")
    nullableImagesAdapter.g(writer, value_.images)
    writer.i()
  }
}
