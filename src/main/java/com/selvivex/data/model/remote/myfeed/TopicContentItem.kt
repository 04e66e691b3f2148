/*
 * Immutable data class; equality, hashing and copy cover all five fields.
 */
package com.selvivex.data.model.remote.myfeed

data class TopicContentItem(
    val id: String,
    val type: String,
    val title: String,
    val resourceUri: String,
    val color: String
)
