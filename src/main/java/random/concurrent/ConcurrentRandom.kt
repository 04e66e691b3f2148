/*
 * Backs Kotlin's Random with the calling thread's ThreadLocalRandom; nextInt(from, until) throws
 * when until is not greater than from.
 */
package random.concurrent

import random.base.DelegatingRandom
import java.util.concurrent.ThreadLocalRandom

class ConcurrentRandom : DelegatingRandom() {
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    /**
     * current() is called on every use because its result belongs to the calling thread.
     */
    override fun getRandom(): java.util.Random = ThreadLocalRandom.current()
}
