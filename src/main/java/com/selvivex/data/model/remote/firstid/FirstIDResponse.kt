/*
 * Response carrying the single identifier returned for a request.
 */
package com.selvivex.data.model.remote.firstid

data class FirstIDResponse(
    val firstId: String,
)
