/*
 * A pair of module and diagnosis ids that Moshi serializes. Each call to adapter() builds a new
 * Moshi and returns a fresh adapter for this class.
 */
package com.zentato.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
class DiagnosisBookmark(

    @Json(name = "moduleId")
    val moduleId: Int,

    @Json(name = "diagnosisId")
    val diagnosisId: Int
) {
    companion object {
        fun adapter(): JsonAdapter<DiagnosisBookmark> {
            val moshi = Moshi.Builder().build()
            return moshi.adapter(DiagnosisBookmark::class.java)
        }
    }
}
