package com.zentato.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A data structure for searchTerms
 */
@JsonClass(generateAdapter = true)
class SearchTermData(
    @Json(name = "findings") val findings: List<SearchTerm>,
    @Json(name = "diagnoses") val diagnoses: List<SearchTerm>
)
