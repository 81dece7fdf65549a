/*
 * Reads and writes SearchTermResponse through its single key, "data", handing the value to a
 * nullable SearchTermData adapter taken from t_2. Reading leaves data null when the key is missing
 * or holds null, so even an empty object yields a response. All other keys are ignored.
 */
package com.zentato.android.model

import qc.c1_2
import app.reflect.h_2
import app.reflect.m_2
import app.reflect.q_2
import app.reflect.t_2

/**
 * Generated adapter for [SearchTermResponse].
 */
public class SearchTermResponseJsonAdapter(
    moshi: t_2,
) : h_2<SearchTermResponse>() {

  private val options: m_2.b_2 = m_2.b_2.a("data")

  private val nullableSearchTermDataAdapter: h_2<SearchTermData?> =
      moshi.f(SearchTermData::class.java, c1_2.d(), "data")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("SearchTermResponse").append(')')
  }

  override fun c(reader: m_2): SearchTermResponse {
    var data: SearchTermData? = null
    reader.b()
    while (reader.i()) {
      when (reader.I(options)) {
        0 -> {
          data = nullableSearchTermDataAdapter.c(reader)
        }
        -1 -> {
          reader.K()
          reader.M()
        }
      }
    }
    reader.f()
    return SearchTermResponse(
        data = data
    )
  }

  /**
   * A null response throws here, unlike a null data, which is passed to the nullable adapter and
   * written.
   */
  override fun g(writer: q_2, value_: SearchTermResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.l("data")
    nullableSearchTermDataAdapter.g(writer, value_.data)
    writer.i()
  }
}
