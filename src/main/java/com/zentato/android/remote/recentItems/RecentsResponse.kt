/*
 * Wraps the list of Recent items found under the JSON key "data"; the list is null when that key
 * is absent.
 */
package com.zentato.android.remote.recentItems

import com.zentato.android.auth.Rfc3339InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.time.Instant

@JsonClass(generateAdapter = true)
data class RecentsResponse(
    @Json(name = "data") val recents: List<Recent>?,
) {
    companion object {
        /**
         * Builds an adapter for [RecentsResponse] with an [Instant] adapter registered.
         */
        fun adapter(): JsonAdapter<RecentsResponse> {
            // Each call builds a new Moshi, and its Instant adapter lets nested activityTime
            // values be read.
            val instant = Rfc3339InstantAdapter()
            return Moshi.Builder()
                .add(Instant::class.java, instant)
                .build()
                .adapter(RecentsResponse::class.java)
        }
    }
}
