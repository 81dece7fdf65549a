/*
 * Converts Images objects to and from JSON objects with two optional integer fields, imageId and
 * sympticonId. Reading walks the object once and records in a bit mask which fields appeared. It
 * then builds Images through its regular constructor, or, when a field was absent, through a
 * reflected constructor that is looked up once and cached. Writing always emits both names, even
 * when the values are null.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ImagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Images>() {
  /**
   * Index order matters: selectName returns 0 for imageId and 1 for sympticonId, and the when
   * branches in fromJson rely on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageId",
      "sympticonId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "imageId")

  /**
   * Volatile so that a constructor found on one thread is seen by the others; two threads racing
   * here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Images>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Images").append(')')
  }

  override fun fromJson(reader: JsonReader): Images {
    var imageId: Int? = null
    var sympticonId: Int? = null
    // A bit still set marks a parameter that was absent and keeps its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imageId = nullableIntAdapter.fromJson(reader)
          // Clears bit 0; an explicit JSON null still counts as present and clears the bit.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sympticonId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> reader.skipName().also { reader.skipValue() }
      }
    }
    reader.endObject()
    // Only when both fields were read have bits 0 and 1 been cleared from -1, leaving this value;
    // if only imageId arrived, the mask stays 0xfffffffe and the reflective path below runs.
    if (mask0 == 0xfffffffc.toInt()) {
      return Images(
        imageId = imageId,
        sympticonId = sympticonId
      )
    }
    // Some values are missing, so the synthetic defaults constructor fills them in.
    val localConstructor: Constructor<Images> = this.constructorRef ?:
        Images::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    return localConstructor.newInstance(
      imageId,
      sympticonId,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Images?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageId")
    nullableIntAdapter.toJson(writer, value_.imageId)
    writer.name("sympticonId")
    nullableIntAdapter.toJson(writer, value_.sympticonId)
    writer.endObject()
  }
}
