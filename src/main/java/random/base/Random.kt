/*
 * Range and bit helpers used by the random classes.
 */
package random.base

@PublishedApi
internal fun emptyRangeMessage(from: Any, until: Any): String =
    "Random range is empty: [$from, $until)."

@PublishedApi
internal fun Int.checkRangeNotEmpty(until: Int) {
    if (until <= this) {
        throw IllegalArgumentException(emptyRangeMessage(this, until))
    }
}

@PublishedApi
internal fun Int.floorLog2(): Int {
    // For example, 8 has 28 leading zeros, giving 3; zero gives -1 and any negative value gives
    // 31.
    return 31 - Integer.numberOfLeadingZeros(this)
}

@PublishedApi
internal fun Int.takeUpperBits(bitCount: Int): Int =
    (this ushr (32 - bitCount)) and (-bitCount).shr(31)
