/*
 * Creates a new java.util.Random the first time each thread reads it.
 */
package random.base

import java.util.Random

class RandomThreadLocal : ThreadLocal<Random>() {
    override fun initialValue(): Random {
        return Random()
    }
}
