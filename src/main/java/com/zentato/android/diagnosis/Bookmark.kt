/*
 * Holds one bookmarked diagnosis read from JSON, mapping the key "id" onto bookmarkId, with all
 * five fields required and non-null.
 */
package com.zentato.android.diagnosis

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Bookmark(
    @Json(name = "id") val bookmarkId: Int,
    @Json(name = "diagnosisId") val diagnosisId: Int,
    @Json(name = "moduleId") val moduleId: Int,
    @Json(name = "diagnosisName") val diagnosisName: String,
    @Json(name = "moduleName") val moduleName: String
) : Serializable
