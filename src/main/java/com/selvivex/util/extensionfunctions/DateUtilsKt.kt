/*
 * Formats Date and ZonedDateTime values into the fixed patterns used elsewhere: clock time,
 * timestamp strings, long German-style day-and-time text, issue names and two-letter weekday
 * codes. Each call builds a new formatter.
 */
package com.selvivex.util.extensionfunctions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

fun Date.formatHour(): String {
    // Uses the device locale and default time zone.
    return SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)
}


fun ZonedDateTime.formatHour(): String {
    return format("HH:mm")
}

fun Date.formatTimestamp(): String {
    // Z is quoted literal text. The fields are written in the default time zone, with no
    // conversion to UTC.
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.GERMAN).format(this)
}

fun ZonedDateTime.formatTimestamp(): String {
    // The fields stay in this value's own zone, and Z is only a literal character.
    return format("yyyy-MM-dd'T'HH:mm:ss'Z'")
}

/**
 * Input must begin with yyyy-MM-dd. Unparsable text is passed to Timber.e and returned unchanged.
 */
fun String.formatTimeStamp(): String {
    try {
        // Parsing reads only the leading date and ignores any text after it. The result is written
        // at 00:00:00 in timestamp form.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN).parse(this)
        return date?.formatTimestamp() ?: this
    } catch (e: Exception) {
        // Only the exception text is logged; the input string is returned unchanged below.
        Timber.e("could not parse date $e")
    }
    return this
}

fun ZonedDateTime.format(format: String): String {
    return this.format(DateTimeFormatter.ofPattern(format))
}

fun ZonedDateTime.formatDayAndTime(): String {
    // The month name comes from the formatter's default locale, while 'Uhr' is fixed text.
    return format("dd. MMMM yyyy', 'HH:mm 'Uhr'")
}


fun LocalDateTime.formatDayAndTime(): String {
    return this.format(DateTimeFormatter.ofPattern("dd. MMMM yyyy', 'HH:mm 'Uhr'"))
}

fun Date.format(format: String): String {
    return SimpleDateFormat(format, Locale.GERMAN).format(this)
}

fun Date.issueName(): String {
    // Day first with hyphens, in the device's default time zone.
    return SimpleDateFormat("dd-MM-yyyy", Locale.GERMAN).format(this)
}

fun Date.weekName(): String {
    return when (Calendar.getInstance().apply { time = this@weekName }[Calendar.DAY_OF_WEEK]) {
        Calendar.MONDAY -> "MO"
        Calendar.TUESDAY -> "DI"
        Calendar.WEDNESDAY -> "MI"
        Calendar.THURSDAY -> "DO"
        Calendar.FRIDAY -> "FR"
        Calendar.SATURDAY -> "SA"
        else -> "SO"
    }
}
