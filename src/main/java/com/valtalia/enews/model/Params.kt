/*
 * Carries a query's filters, query text, row count and sort order.
 */
package com.valtalia.enews.model

data class Params(
    val fq: List<String>,
    val q: String,
    val rows: String,
    val sort: String
)
