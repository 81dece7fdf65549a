/*
 * Room type converters that store OffsetDateTime as an ISO-8601 offset string, Date as epoch
 * milliseconds and URL as its string form. Each one maps null to null in both directions.
 */
package app.account.db

import androidx.room.TypeConverter
import java.net.URL
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

class DateTimeConverters {
    @TypeConverter
    fun stringToOffsetDateTime(time: String?): OffsetDateTime? {
        // Throws DateTimeParseException on text without an offset, such as 2020-01-01T10:00.
        return time?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(time,OffsetDateTime::from) }
    }

    @TypeConverter
    fun offsetDateTimeToString(time: OffsetDateTime?): String? {
        return time?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time) }
    }

    @TypeConverter
    fun longToDate(time: Long?): Date? {
        return time?.let { Date(time) }
    }

    @TypeConverter
    fun dateToLong(time: Date?): Long? {
        return time?.let { time.time }
    }

    @TypeConverter
    fun urlToString(time: URL?): String? {
        return time?.let { it.toString() }
    }

    @TypeConverter
    fun stringToUrl(time: String?): URL? {
        // Throws MalformedURLException on a stored string that is not a valid URL.
        return time?.let { URL(time) }
    }


}
