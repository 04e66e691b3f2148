/*
 * Groups an integer status and QTime value with the Params they came with.
 */
package com.valtalia.enews

data class ResponseHeader(
    val QTime: Int,
    val params: Params,
    val status: Int
)
