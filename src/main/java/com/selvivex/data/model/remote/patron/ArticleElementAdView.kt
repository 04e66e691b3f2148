/*
 * Article element with serial name "ad"; all three fields lack defaults, so decoding requires each
 * one.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ad")
data class ArticleElementAdView(
        override val id: String,
        val isMaster: Boolean,
        val formatId: Int
) : ArticleElementDto()
