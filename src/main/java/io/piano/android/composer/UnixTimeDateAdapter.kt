package io.piano.android.composer

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

/**
 * Adapter for [Date] and Unix timestamps.
 */
object UnixTimeDateAdapter {
    /**
     * Seconds to milliseconds, e.g. 5 → 5000.
     */
    @FromJson
    fun fromJson(time: Long) = Date(time * 1000)

    /**
     * Integer division drops sub-second milliseconds.
     */
    @ToJson
    fun toJson(date: Date) = date.time / 1000
}
