/*
 * Adapts a Set<Int> to the IAB TCF library's IntIterable and IntIterator types. The iterable keeps
 * its own copy of the set, and each intIterator call walks a fresh list copy of that snapshot.
 */
package io.didomi.sdk

import com.iabtcf.utils.IntIterable
import com.iabtcf.utils.IntIterator

object IntSetIterables {
    fun asIntIterable(intSet: Set<Int>): IntIterable = IntSetIterable(intSet)

    class IntSetIterable(intSet: Set<Int>) : IntIterable() {
        private val values = intSet.toSet()

        override fun intIterator(): IntSetIterator {
            return IntSetIterator(values)
        }

        override fun contains(element: Int): Boolean {
            return values.contains(element)
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                // Equality compares contents with any IntIterable, not just this class, by turning
                // the other side into a set.
                other !is IntIterable -> false
                else -> values == other.toSet()
            }
        }

        override fun hashCode(): Int {
            return values.hashCode()
        }
    }

    class IntSetIterator(intSet: Set<Int>) : IntIterator {
        private val iterator = intSet.toMutableList().iterator()

        override fun next(): Int {
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }

        override fun nextInt(): Int {
            return iterator.next()
        }

        /**
         * Removal only affects the iterator's private list copy, not the set it was built from.
         */
        override fun remove() {
            iterator.remove()
        }
    }
}
