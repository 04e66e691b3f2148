/*
 * A more-topic flex module with a nullable title and a ContentItemDto list read from the JSON key
 * items; both constructor arguments default to null.
 */
package com.selvivex.data.model.local.article

import com.google.gson.annotations.SerializedName
import com.selvivex.data.model.remote.patron.ContentItemDto

class FlexModuleMoreTopic(
    var title: String? = null,

    @SerializedName("items")
    var items: List<ContentItemDto>? = null,
) : FlexModule() {
    init {
        type = Type.FLEX_MODULE
        flexModuleType =
            FlexModuleType.MORE_TOPIC
    }
}
