/*
 * Wraps an optional SearchTermData under the "data" key. adapter() runs a fresh builder chain on
 * every call, registering InstantAdapter for Instant, and caches nothing between calls.
 */
package com.zentato.android.model

import adapter.InstantAdapter
import app.reflect.g_2
import app.reflect.h_2
import app.reflect.i_2
import app.reflect.t_2
import java.time.Instant

@i_2(generateAdapter = true)
class SearchTermResponse(
    @g_2(name = "data")
    val data: SearchTermData?,
) {
  companion object {
    fun adapter(): h_2<SearchTermResponse> {
      return t_2.b_2()
          .b(Instant::class.java, InstantAdapter())
          .d()
          .c(SearchTermResponse::class.java)
    }
  }
}
