/*
 * Comment count and whether comments are enabled for one item.
 */
package com.selvivex.data.model.remote.myfeed

data class CommentMetadata(
    val total: Int,
    val enabled: Boolean,
)
