/*
 * Holds the parsed sign-in reply, an access token and its expiry time, with a lazily built Moshi
 * adapter.
 */
package com.zentato.android.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.time.Instant

@JsonClass(generateAdapter = true)
data class AuthResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json val expires: Instant,
) {
    companion object {
        val adapter: JsonAdapter<AuthResponse> by lazy {
            // The expires field is read through this adapter, which parses RFC 3339 timestamps
            // into Instant.
            Moshi.Builder()
                .add(Rfc3339InstantAdapter())
                .build()
                .adapter(AuthResponse::class.java)
        }
    }
}
