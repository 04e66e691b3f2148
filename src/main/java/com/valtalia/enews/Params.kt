/*
 * Immutable holder for four parameter values: a string list and three strings.
 */
package com.valtalia.enews

data class Params(
    val fq: List<String>,
    val q: String,
    val sort: String,
    val start: String
)
