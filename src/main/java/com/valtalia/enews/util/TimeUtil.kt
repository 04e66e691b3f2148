/*
 * Formats dates and times as strings: a date some years ahead, today's date, an elapsed duration
 * and the current timestamp. Dates use the default locale and time zone.
 */
package com.valtalia.enews.util

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtil {
    @JvmStatic
    fun getTimeForward(yearAhead: Int): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return simpleDateFormat.format(getDefaultNextYearDate(yearAhead))
    }

    @JvmStatic
    fun getTodayDateString(): String {
        val calendar = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return calendar.format(Date())
    }

    @JvmStatic
    fun getFormattedTimeFromMillis(millis: Long): String {
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        // GMT makes the milliseconds read as a duration, for example 3,723,000 becomes "01:02:03".
        // Past 24 hours it wraps, so 90,000,000 (25 hours) gives "01:00:00".
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(millis)
    }

    fun getCurrentTimeStamp(): String {
        // Timestamp.toString gives local time as yyyy-mm-dd hh:mm:ss.fffffffff.
        return Timestamp(System.currentTimeMillis()).toString()
    }

    @JvmStatic
    fun getDefaultNextYearDate(yearAhead: Int): Date {
        val futureDate = Calendar.getInstance()
        futureDate.time = Date()
        // A negative count moves backwards, and Calendar clamps the day, so 29 February plus one
        // year gives 28 February.
        futureDate.add(Calendar.YEAR, yearAhead)
        return futureDate.time
    }
}
