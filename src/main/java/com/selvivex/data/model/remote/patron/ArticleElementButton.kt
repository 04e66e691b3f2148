/*
 * Describes a button article element, picked during polymorphic decoding by the serial name
 * "button"; every field except id may be null.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("button")
data class ArticleElementButton(
    override val id: String,
    val buttonStyle: String?,
    val buttonText: String?,
    val buttonUrl: String?
) : ArticleElementDto()
