/*
 * Top-level pairing of a Response body with its ResponseHeader metadata.
 */
package com.valtalia.enews

data class SearchResultResponse(
    val response: Response,
    val responseHeader: ResponseHeader
)
