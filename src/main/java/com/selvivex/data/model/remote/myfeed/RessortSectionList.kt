/*
 * Five strings for a section entry: id, type, title, resourceUri and color.
 */
package com.selvivex.data.model.remote.myfeed

data class RessortSectionList(
    val id: String,
    val type: String,
    val title: String,
    val resourceUri: String,
    val color: String
)
