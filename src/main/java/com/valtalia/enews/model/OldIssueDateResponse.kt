/*
 * Pairs a required response body with its header.
 */
package com.valtalia.enews.model

data class OldIssueDateResponse (
    val response: Response,
    val responseHeader: ResponseHeader)
