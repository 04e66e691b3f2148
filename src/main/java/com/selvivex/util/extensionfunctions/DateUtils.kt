/*
 * Turns a publishing time into a relative label: minutes or hours ago, "yesterday", "today", or a
 * dd.MM.yyyy date. There are two variants, one for Date and one for ZonedDateTime. Both check
 * their cases in the same order, so recent items show elapsed time before any day label. A
 * publishing time equal to or after the current time shows the full date.
 */
package com.selvivex.util.extensionfunctions

import android.content.res.Resources

import com.selvivex.R

import java.util.Calendar
import java.util.Date

import org.threeten.bp.Duration
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

object DateUtils {

    // ToDo Reduce duplicates in implementation, currently there is an implementation using ZonedDateTime and another one using Date

    fun displayText(currentDate: Date, publishingDate: Date, resources: Resources): String {

        // Milliseconds; the divisions below truncate, so 119,999 ms counts as 1 minute.
        val diff = (currentDate.time - publishingDate.time)
        val second = diff / 1000
        val minute = second / 60
        val hour = minute / 60
        // DAY_OF_MONTH is compared only for dates less than 24 hours apart, so two dates with the
        // same day number count as the same day only within that window.
        val isSameDay = hour < 24 && publishingDate.dayDifference(currentDate) == 0

        when {
            // Equal or future timestamps skip the relative labels.
            diff <= 0 -> {
                return publishingDate.format("dd.MM.yyyy")
            }
            hour == 0L -> {
                // Covers 0 to 59 minutes. For example, 125 s gives minute 2 and the "2 minutes
                // ago" plural.
                return resources.getQuantityString(R.plurals.minutes_ago, minute.toInt(), minute)
            }
            // Items one to five hours old keep the hour count even when they fall on the previous
            // calendar day.
            hour in 1L..5L -> {
                return resources.getQuantityString(R.plurals.hours_ago, hour.toInt(), hour)
            }
            hour < 48 && publishingDate.dayDifference(currentDate) == 1 -> {
                return resources.getString(R.string.yesterday)
            }
            // Only reached for items 6 to 23 hours old whose day-of-month matches.
            isSameDay -> {
                return resources.getString(R.string.today)
            }
            else -> {
                return publishingDate.format("dd.MM.yyyy")
            }
        }
    }

    fun displayText(currentDate: ZonedDateTime, publishingDate: ZonedDateTime, resources: Resources): String {
        // seconds truncates toward zero, so 59 s gives minute 0 and the "0 minutes ago" label.
        val diff = Duration.between(publishingDate.toInstant().atZone(ZoneId.of("Europe/Vienna")), currentDate).seconds
        val minute = diff / 60
        val hour = minute / 60
        // Each value's local date is taken in its own zone.
        val isSameDay = currentDate.toLocalDate() == publishingDate.toLocalDate()

        when {
            diff <= 0 -> {
                return publishingDate.format("dd.MM.yyyy")
            }
            hour == 0L -> {
                return resources.getQuantityString(R.plurals.minutes_ago, minute.toInt(), minute)
            }
            hour in 1L..5L -> {
                return resources.getQuantityString(R.plurals.hours_ago, hour.toInt(), hour)
            }
            // True when the calendar date is exactly one day before. Because of the earlier
            // branches, it applies only to items six or more hours old.
            publishingDate.toLocalDate().plusDays(1) == currentDate.toLocalDate() -> {
                return resources.getString(R.string.yesterday)
            }
            isSameDay -> {
                return resources.getString(R.string.today)
            }
            else -> {
                return publishingDate.format("dd.MM.yyyy")
            }
        }
    }

    /**
     * Compares day-of-month numbers only, newer minus this, ignoring month and year.
     */
    fun Date.dayDifference(newerDate: Date): Int {
        return getDay(newerDate) - getDay(this)
    }

    fun getDay(date: Date): Int {
        // The Calendar uses the device's default time zone, so the day number depends on that
        // zone.
        val calendar = Calendar.getInstance().apply { time = date }
        return calendar.get(Calendar.DAY_OF_MONTH)
    }
}
