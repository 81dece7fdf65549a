/*
 * Wraps the list of suggested finding terms, which defaults to empty. The companion builds one
 * shared adapter lazily, from a Moshi instance that has MetaJsonAdapterFactory added.
 */
package com.zentato.android.model

import app.reflect.JsonAdapter
import app.reflect.JsonClass
import app.reflect.Moshi
import meta.MetaJsonAdapterFactory

@JsonClass(generateAdapter = true)
data class FindingTermSuggestions(
  val findingMatchList: List<FindingTerm> = emptyList()
) {
  companion object {

    @JvmStatic
    val jsonAdapter: JsonAdapter<FindingTermSuggestions> by lazy {
      Moshi.Builder()
        .add(MetaJsonAdapterFactory())
        .build()
        .adapter(FindingTermSuggestions::class.java)
    }

  }
}
