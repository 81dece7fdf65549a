/*
 * A serializable pair of username and password, with a lazily built Moshi adapter for turning it
 * into JSON.
 */
package com.zentato.android.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
internal data class AuthRequest(
    @Json val username: String,
    @Json val password: String,
) {
    companion object {
        /**
         * The adapter is built once, on first access, and then reused.
         */
        val adapter: JsonAdapter<AuthRequest> by lazy {
            Moshi.Builder()
                .build()
                .adapter(AuthRequest::class.java)
        }
    }
}
