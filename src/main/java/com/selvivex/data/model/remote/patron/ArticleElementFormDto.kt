/*
 * Serializable article element pointing to a form by ID, with its settings string.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "form" replaces the class name as this type's tag when serialized polymorphically.
 */
@Serializable
@SerialName("form")
data class ArticleElementFormDto(
    override val id: String,
    var formId: String,
    var settings: String,
) : ArticleElementDto()
