/*
 * Carries the ids returned for one bookmarked diagnosis, with each field defaulting to 0. A JSON
 * object missing any of the keys therefore still decodes, and the absent field reads as 0,
 * indistinguishable from an explicit 0.
 */
package com.zentato.android.diagnosis

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@JsonClass(generateAdapter = true)
data class BookmarkedDiagnosisResponse(@Json(name = "id")  val bookmarkId: Int = 0,
                                      @Json(name = "diagnosisId") val diagnosisId: Int = 0,
                                       @Json(name = "moduleId") val moduleId: Int = 0) {
    companion object {
        /**
         * Created lazily on first use and then reused, in the same way as the adapter of
         * BookmarkedDataResponse.
         */
        val adapter: JsonAdapter<BookmarkedDiagnosisResponse> by lazy {
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(BookmarkedDiagnosisResponse::class.java)
        }
    }
}
