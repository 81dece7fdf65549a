/*
 * Converts between OffsetDateTime and strings in ISO offset date-time form, such as a time ending
 * in +01:00, and passes null through in both directions.
 */
package com.zentato.android.remote.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(time: String?): OffsetDateTime? = time?.let {
        // Text with no offset, or in any other form, makes parse throw DateTimeParseException.
        DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(time, OffsetDateTime::from)
    }

    @ToJson
    fun toJson(time: OffsetDateTime?): String? =
            time?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time) }
}
