package io.didomi.sdk

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Dates as the SDK stores and sends them (ISO 8601, UTC) and durations as the notice shows them.
 */
internal object DateFormatter {

    private const val ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * A new format per call: SimpleDateFormat is not thread safe.
     */
    fun dateFormat(): SimpleDateFormat = SimpleDateFormat(ISO_8601, Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun getDateFormat(): SimpleDateFormat = dateFormat()

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    fun now(): Date = Date(currentTimeMillis())

    /**
     * The date used when a stored date cannot be read: the epoch.
     */
    fun defaultDate(): Date = Date(0)

    fun format(date: Date): String = dateFormat().format(date)

    @JvmName("formatNullable")
    fun format(date: Date?): String? = date?.let { dateFormat().format(it) }

    fun dateToString(date: Date?): String? = format(date)

    fun parse(value: String?): Date? = parseDate(value)

    fun parseDate(value: String?): Date? = try {
        value?.takeIf { it.isNotBlank() }?.let { dateFormat().parse(it) }
    } catch (e: Exception) {
        Log.e("Unable to parse the date $value", e)
        null
    }

    fun isValid(date: Date?): Boolean = date != null && date.time > 0 && date.time <= currentTimeMillis()

    fun daysSince(date: Date): Long = TimeUnit.MILLISECONDS.toDays(currentTimeMillis() - date.time)

    fun getDaysSince(date: Date): Long = daysSince(date)

    /**
     * Seconds elapsed since [date].
     */
    fun timeSince(date: Date): Long = TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis() - date.time)

    fun formatDuration(languagesHelper: TranslationManager, seconds: Long): String = Clock.formatDuration(languagesHelper, seconds)

    fun humanizeDuration(languagesHelper: TranslationManager, seconds: Long): String = Clock.humanize(languagesHelper, seconds)

    val clock = Clock

    /**
     * Turns storage durations in seconds into texts ("2 days, 3 hours", "about 2 days").
     */
    object Clock {
        private val units = listOf(
            86400L to ("day" to "days"),
            3600L to ("hour" to "hours"),
            60L to ("minute" to "minutes"),
            1L to ("second" to "seconds")
        )

        private fun unitText(languagesHelper: TranslationManager, count: Long, names: Pair<String, String>) =
            "$count ${languagesHelper.getTranslation(if (count == 1L) names.first else names.second)}"

        /**
         * Every non-zero unit, largest first: 93784 gives "1 day, 2 hours, 3 minutes, 4 seconds".
         */
        fun formatDuration(languagesHelper: TranslationManager, seconds: Long): String {
            var rest = seconds
            val parts = mutableListOf<String>()
            units.forEach { (size, names) ->
                val count = rest / size
                if (count > 0) parts.add(unitText(languagesHelper, count, names))
                rest %= size
            }
            return parts.joinToString(", ").ifEmpty { unitText(languagesHelper, 0, units.last().second) }
        }

        /**
         * The largest unit only, rounded: 93784 gives "1 day".
         */
        fun humanize(languagesHelper: TranslationManager, seconds: Long): String {
            val (size, names) = units.firstOrNull { seconds >= it.first } ?: units.last()
            return unitText(languagesHelper, Math.round(seconds.toDouble() / size), names)
        }

        /**
         * The HTTP date of a time in milliseconds (If-Modified-Since header).
         */
        fun format(timeMillis: Long): String = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(timeMillis))
    }
}
