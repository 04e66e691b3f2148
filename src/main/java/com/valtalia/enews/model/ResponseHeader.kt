/*
 * Groups a status code, a QTime value and the query Params.
 */
package com.valtalia.enews.model

data class ResponseHeader(
    val QTime: Int,
    val params: Params,
    val status: Int
)
