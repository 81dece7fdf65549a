/*
 * Wraps an optional SearchTermData under the "data" key. adapter() runs a fresh builder chain on
 * every call, registering InstantAdapter for Instant, and caches nothing between calls.
 */
package com.zentato.android.model

import com.zentato.android.auth.Rfc3339InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.time.Instant

@JsonClass(generateAdapter = true)
class SearchTermResponse(
    @Json(name = "data")
    val data: SearchTermData?,
) {
  companion object {
    fun adapter(): JsonAdapter<SearchTermResponse> {
      return Moshi.Builder()
          .add(Instant::class.java, Rfc3339InstantAdapter())
          .build()
          .adapter(SearchTermResponse::class.java)
    }
  }
}
