/*
 * Feed request body; topics defaults to null, and callers must pass the other two.
 */
package com.selvivex.data.model.remote.patron

data class MyFeedRequestBodyDto(
    val mainRessort: String?,
    val weather: List<Int>?,
    val topics: List<String>? = null,
)
