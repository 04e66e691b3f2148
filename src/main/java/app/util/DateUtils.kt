/*
 * Static date helpers kept in a companion object, so they are called without an instance. Each
 * helper builds a new SimpleDateFormat with the default locale, so no formatter is shared between
 * calls. Timestamps are handled as strings of the form yyyy-MM-dd'T'HH:mm:ss'Z', and relative
 * dates are counted from the current clock.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class DateUtils {
    companion object DateHelper {

        private const val DATE_PATTERN = "dd-MM-yyyy"

        /**
         * The default pattern puts the year first; callers pass another pattern string to override
         * it.
         */
        fun formatDate(date: Date, dateFormat: String = "yyyy-MM-dd"): String {
            val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
            return sdf.format(date)
        }

        fun formatUtc(date: Date): String {
            val pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            return simpleDateFormat.format(date)
        }

        /**
         * The month comes from Calendar and is zero based, so a January timestamp yields month 0.
         */
        fun parseYearMonth(dateString: String): Pair<Int, Int> {
            val pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            val date = SimpleDateFormat(pattern, Locale.getDefault()).parse(dateString)
            val calendar = Calendar.getInstance()
            calendar.time = date
            return Pair(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
        }

        fun withDayBoundary(isStart: Boolean, dateString: String): String {
            // This keeps everything before the first T, so the input must contain a T or substring
            // throws.
            val baseDate = dateString.substring(0, dateString.indexOf("T"))
            val newTime = if (isStart) "00:00:00Z" else "23:59:59Z"
            return "${baseDate}T$newTime"
        }

        /**
         * A negative count moves back in time: -2 gives the current moment two months earlier.
         */
        fun getDateAfterMonths(monthBeforeOrAfter: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.add(Calendar.MONTH, monthBeforeOrAfter)
            return calendar.time
        }

        fun getYearOffset(yearBeforeOrAfter: Int): Int {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.add(Calendar.YEAR, yearBeforeOrAfter)
            return calendar.get(Calendar.YEAR)
        }

        fun parseToMillis(dateString: String): Long {
            val pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
            // This returns 0L when parse yields null instead of a date.
            return simpleDateFormat.parse(dateString)?.time ?: 0L
        }

    }
}
