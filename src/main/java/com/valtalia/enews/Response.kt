/*
 * Holds a Doc list, whose reference can be swapped, plus count, flag and offset.
 */
package com.valtalia.enews

data class Response(
    var docs: List<Doc>,
    val numFound: Int,
    val numFoundExact: Boolean,
    val start: Int
)
