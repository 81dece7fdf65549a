/*
 * Converts Instant to and from JSON strings in ISO-8601 form, such as the expires field of
 * AuthResponse.
 */
package com.zentato.android.auth

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.Instant

internal class Rfc3339InstantAdapter : JsonAdapter<Instant>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Instant =
        Instant.parse(reader.nextString())

    @ToJson
    override fun toJson(writer: JsonWriter, value: Instant?) {
        // Instant.toString writes the same ISO-8601 form that fromJson reads.
        writer.value(value.toString())
    }
}
