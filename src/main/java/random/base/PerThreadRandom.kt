/*
 * Gives each thread its own java.util.Random, so threads never share one generator.
 */
package random.base

import java.util.Random

class PerThreadRandom : DelegatingRandom() {
    private val holder = RandomThreadLocal()
    override fun getRandom(): Random = holder.get()
}
