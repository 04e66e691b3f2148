/*
 * Base type shared by all article elements, serializable with both kotlinx and Java serialization.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
abstract class ArticleElementDto : JavaSerializable {
    abstract val id: String
}
