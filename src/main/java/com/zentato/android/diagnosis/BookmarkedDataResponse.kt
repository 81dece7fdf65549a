/*
 * Wraps the list of bookmarks found under the JSON key "data", keeping it nullable so an absent
 * key decodes without error.
 */
package com.zentato.android.diagnosis

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@JsonClass(generateAdapter = true)
class BookmarkedDataResponse(@Json(name = "data")
                             val bookmarks: List<Bookmark>?) {
    companion object {
        /**
         * Built once on first access and then reused, from a Moshi that has
         * KotlinJsonAdapterFactory registered.
         */
        val adapter: JsonAdapter<BookmarkedDataResponse> by lazy {
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter<BookmarkedDataResponse>(BookmarkedDataResponse::class.java)
        }
    }
}
