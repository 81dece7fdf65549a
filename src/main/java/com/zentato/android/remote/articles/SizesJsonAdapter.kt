/*
 * Reads and writes Sizes objects, sending each of the five size entries through one shared
 * MediaSizeDetail adapter. Every property is nullable and has no default, so this adapter needs no
 * mask and no reflective constructor. Entries that are missing simply stay null.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SizesJsonAdapter(moshi: Moshi) : JsonAdapter<Sizes>() {
  /**
   * The option order fixes the indices that selectName returns, from 0 for thumbnail to 4 for
   * full, and these match the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "medium",
      "medium_large", "blog-list", "full")

  private val mediaSizeDetailAdapter: JsonAdapter<MediaSizeDetail> =
      moshi.adapter(MediaSizeDetail::class.java, emptySet(), "thumbnail")

  override fun fromJson(reader: JsonReader): Sizes {
    var thumbnail: MediaSizeDetail? = null
    var medium: MediaSizeDetail? = null
    var mediumLarge: MediaSizeDetail? = null
    var blogList: MediaSizeDetail? = null
    var full: MediaSizeDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A value that the nested adapter reads as null is stored unchanged rather than rejected,
        // because every Sizes property is nullable.
        0 -> thumbnail = mediaSizeDetailAdapter.fromJson(reader)
        1 -> medium = mediaSizeDetailAdapter.fromJson(reader)
        2 -> mediumLarge = mediaSizeDetailAdapter.fromJson(reader)
        3 -> blogList = mediaSizeDetailAdapter.fromJson(reader)
        4 -> full = mediaSizeDetailAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and then skipValue drop both the unknown key and its whole value, nested
          // objects included, which keeps the loop aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sizes(
        thumbnail = thumbnail,
        medium = medium,
        mediumLarge = mediumLarge,
        blogList = blogList,
        full = full
    )
  }

  override fun toJson(writer: JsonWriter, value: Sizes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All five names are written every time, and a null property is handed to the nested adapter
    // rather than omitted.
    writer.name("thumbnail")
    mediaSizeDetailAdapter.toJson(writer, value.thumbnail)
    writer.name("medium")
    mediaSizeDetailAdapter.toJson(writer, value.medium)
    writer.name("medium_large")
    mediaSizeDetailAdapter.toJson(writer, value.mediumLarge)
    writer.name("blog-list")
    mediaSizeDetailAdapter.toJson(writer, value.blogList)
    writer.name("full")
    mediaSizeDetailAdapter.toJson(writer, value.full)
    writer.endObject()
  }

  /**
   * 27 is the exact length of "GeneratedJsonAdapter(Sizes)".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Sizes").append(')')
    }
}
