/*
 * Orders elements, cast to Pair, ascending by their Int first component.
 */
package com.selvivex.ui.article

class RecommendationIndexComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as Pair<Int, *>).first,
        (o2 as Pair<Int, *>).first
    )
}
