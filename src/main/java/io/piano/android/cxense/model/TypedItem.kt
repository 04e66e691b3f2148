/*
 * Sealed set of typed values covering non-negative integers, bounded non-negative decimals, dates,
 * strings and an Unknown singleton, with ranges checked at construction.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass
import io.piano.android.cxense.DoubleString
import io.piano.android.cxense.IntString
import java.util.Date

sealed class TypedItem {

    @JsonClass(generateAdapter = true)
    class Number(@IntString val value: Int) : TypedItem() {
        init {
            require(value >= 0)
        }
    }

    @JsonClass(generateAdapter = true)
    class Decimal(@DoubleString val value: Double) : TypedItem() {
        init {
            require(value >= 0)
            // Keeps the hundredfold value within Int: 21474836.47 passes, but 21474837.0 gives
            // 2147483700 and throws IllegalArgumentException.
            require(value * 100 <= Int.MAX_VALUE)
        }
    }

    @JsonClass(generateAdapter = true)
    class Time(val value: Date) : TypedItem()

    /**
     * Inside TypedItem, the name String means this nested class, so the field spells out
     * kotlin.String.
     */
    @JsonClass(generateAdapter = true)
    class String(val value: kotlin.String) : TypedItem()

    object Unknown : TypedItem()
}
