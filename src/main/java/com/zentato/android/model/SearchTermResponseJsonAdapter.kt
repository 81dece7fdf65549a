/*
 * Reads and writes SearchTermResponse through its single key, "data", handing the value to a
 * nullable SearchTermData adapter taken from Moshi. Reading leaves data null when the key is missing
 * or holds null, so even an empty object yields a response. All other keys are ignored.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated adapter for [SearchTermResponse].
 */
public class SearchTermResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchTermResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableSearchTermDataAdapter: JsonAdapter<SearchTermData?> =
      moshi.adapter(SearchTermData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("SearchTermResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchTermResponse {
    var data: SearchTermData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableSearchTermDataAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchTermResponse(
        data = data
    )
  }

  /**
   * A null response throws here, unlike a null data, which is passed to the nullable adapter and
   * written.
   */
  override fun toJson(writer: JsonWriter, value_: SearchTermResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableSearchTermDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
