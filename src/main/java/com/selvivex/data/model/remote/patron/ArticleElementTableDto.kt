/*
 * Holds an article table element: title and both Boolean flags are required, while content and row
 * may be null.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * row is a list of rows, and each row is a list of cell strings.
 */
@Serializable
@SerialName("table")
data class ArticleElementTableDto(
    override val id: String,
    var title: String,
    var rowHeader: Boolean,
    var columnHeader: Boolean,
    var content: String?,
    var row: List<List<String>>?
) : ArticleElementDto()
