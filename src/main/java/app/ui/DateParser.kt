/*
 * Parses date strings in one of two fixed US-locale patterns, and truncates dates to the fields of
 * a pattern.
 */
package app.ui

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateParser {
    private val displayFormat = SimpleDateFormat("EEE, MMM dd, yyyy hh:mm a z", Locale.US)
    private val ctimeFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
    @JvmStatic
    fun parse(dateStr: String): Date? {
        // Empty input gives null instead of an exception.
        return if (dateStr.isEmpty()) {
            null
        } else {
            try {
                synchronized(displayFormat) { displayFormat.parse(dateStr) }
            } catch (e: ParseException) {
                // When both patterns fail, this ParseException reaches the caller.
                synchronized(ctimeFormat) { ctimeFormat.parse(dateStr) }
            }
        }
    }

    fun formatDate(stringFormat: String, locale: Locale, date: Date): Date? {
        val format = SimpleDateFormat(stringFormat, locale)
        // A format-then-parse round trip drops fields absent from the pattern; "yyyy-MM-dd" yields
        // midnight of that day in the default time zone.
        return format.parse(format.format(date))
    }
}
