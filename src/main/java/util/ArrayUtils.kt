/*
 * Sizing and lookup helpers for primitive arrays: capacities rounded to just below a power of two,
 * and binary search over the sorted prefix of an array.
 */
package util

object ArrayUtils {
    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
    @JvmField
    val EMPTY_LONGS = longArrayOf()
    @JvmField
    val EMPTY_INTS = intArrayOf()

    /**
     * Returns the smallest 2^i minus 12 (i from 4) that fits need, e.g. need 20 gives 20 and need
     * 21 gives 52; otherwise returns need.
     */
    fun idealByteArraySize(need: Int): Int {
        for (i in 4 until 32) {
            val candidate = (1 shl i) - 12
            if (need <= candidate) return candidate
        }
        return need
    }

    fun idealIntArraySize(need: Int) = idealByteArraySize(need * 4) / 4
    fun idealLongArraySize(need: Int) = idealByteArraySize(need * 8) / 8

    fun equal(a: Any?, b: Any?) = a == b

    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1

        while (lo <= hi) {
            // Infix ushr binds looser than +, so this is (hi + lo) ushr 1, which stays correct
            // even if the sum overflows.
            val mid = hi + lo ushr 1
            val midVal = array[mid]
            when {
                // mid is too less
                midVal < value -> lo = mid + 1
                // mid is too large
                midVal > value -> hi = mid - 1
                // must be
                else -> return mid
            }
        }
        // Not found: returns the insertion point encoded as -(lo + 1), e.g. 5 in [1, 3, 7] gives
        // -3.
        return lo.inv()
    }

    fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = hi + lo ushr 1
            val midVal = array[mid]
            when {
                // mid is too less
                midVal < value -> lo = mid + 1
                // mid is too large
                midVal > value -> hi = mid - 1

                else -> return mid
            }
        }
        return lo.inv()
    }
}
