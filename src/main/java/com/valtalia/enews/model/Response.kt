/*
 * Holds result docs with total match count and start offset.
 */
package com.valtalia.enews.model

data class Response(
    val docs: List<Doc>,
    val numFound: Int,
    val numFoundExact: Boolean,
    val start: Int
)
