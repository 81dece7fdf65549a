/*
 * Converts AuthResponse to and from an object keyed by "access_token" and "expires". The Instant
 * adapter is taken from Moshi, so the instance needs one registered (AuthResponse.adapter adds
 * Rfc3339InstantAdapter). Both fields are required and have no default, so a missing or null
 * value throws.
 */
package com.zentato.android.auth

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

/**
 * Generated adapter for [AuthResponse].
 */
internal class AuthResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "expires")

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AuthResponse {
    var accessToken: String? = null
    var expires: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        1 -> expires = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires",
            "expires", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthResponse(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        expires = expires ?: throw Util.missingProperty("expires", "expires", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("expires")
    instantAdapter.toJson(writer, value_.expires)
    writer.endObject()
  }
}
