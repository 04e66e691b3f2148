package random.base

import kotlin.random.Random

/**
 * Base class for [Random] implementations that delegate to an underlying
 * [java.util.Random] instance.
 */
abstract class DelegatingRandom : Random() {
    abstract fun getRandom(): java.util.Random
    /**
     * Keeps the top bitCount bits of a single 32-bit draw; bitCount 0 yields 0.
     */
    override fun nextBits(bitCount: Int): Int = getRandom().nextInt().takeUpperBits(bitCount)
    override fun nextInt(): Int = getRandom().nextInt()
    override fun nextInt(until: Int): Int = getRandom().nextInt(until)
}
