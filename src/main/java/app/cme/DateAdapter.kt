/*
 * Moshi adapter that reads JSON strings or nulls into Date through DateParser and writes each Date
 * as text in a fixed US-locale pattern held in one shared SimpleDateFormat.
 */
package app.cme

import app.ui.DateParser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Moshi adapter to convert string dates to date objects
 */
class DateAdapter : JsonAdapter<Date>() {

  companion object {
    private val format = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
  }

  override fun toJson(writer: JsonWriter, value: Date?) {
    writeDate(writer, value)
  }

  /**
   * A null token yields null; any token other than null or string fails with a message naming the
   * reader's path.
   */
  override fun fromJson(reader: JsonReader) = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull<Date>()
    JsonReader.Token.STRING -> try {
      DateParser.parse(reader.nextString())
    } catch (e: ParseException) {
      throw JsonDataException("Invalid date format supplied for ${reader.path}")
    }
    else -> throw JsonDataException("Invalid type supplied for ${reader.path}")
  }

  @Suppress("MemberVisibilityCanBePrivate")
  internal fun writeDate(writer: JsonWriter, date: Date?) {
    // A null date passes null to writer.value instead of being formatted.
    writer.value(date?.let { synchronized(format) { format.format(date) } })
  }
}
