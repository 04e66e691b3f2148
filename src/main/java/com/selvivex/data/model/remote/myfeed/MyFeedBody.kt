/*
 * All fields are nullable; weather is an Array, so the data class equals compares it by reference.
 */
package com.selvivex.data.model.remote.myfeed

data class MyFeedBody (
    var mainRessort: String?,
    val weather: Array<Int?>?,
    val topics: List<String>?
)
