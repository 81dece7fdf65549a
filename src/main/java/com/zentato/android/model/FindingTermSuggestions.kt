/*
 * Wraps the list of suggested finding terms, which defaults to empty. The companion builds one
 * shared adapter lazily, from a Moshi instance that has MetaJsonAdapterFactory added.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@JsonClass(generateAdapter = true)
data class FindingTermSuggestions(
  val findingMatchList: List<FindingTerm> = emptyList()
) {
  companion object {

    @JvmStatic
    val jsonAdapter: JsonAdapter<FindingTermSuggestions> by lazy {
      Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(FindingTermSuggestions::class.java)
    }

  }
}
