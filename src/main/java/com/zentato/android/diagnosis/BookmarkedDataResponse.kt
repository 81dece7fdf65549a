/*
 * Wraps the list of bookmarks found under the JSON key "data", keeping it nullable so an absent
 * key decodes without error.
 */
package com.zentato.android.diagnosis

import com.squareup.moshi.Json
import app.reflect.JsonAdapter
import app.reflect.JsonClass
import app.reflect.Moshi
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
