/*
 * Holds the signup payload, where every field is non-null and the passwordVerify property is
 * stored under the key "verifyPassword". adapter() builds its converter from a new builder chain
 * on each call.
 */
package com.zentato.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
class SignupRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "verifyPassword")
    val passwordVerify: String,
    @Json(name = "eulaAccepted")
    val eulaAccepted: Boolean,
    @Json(name = "contactInfo")
    val contactInfo: ContactInfo,
) {
  companion object {
    fun adapter(): JsonAdapter<SignupRequest> {
      return Moshi.Builder()
        .build()
        .adapter(SignupRequest::class.java)
    }
  }
}
